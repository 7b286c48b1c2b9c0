package com.prinevik.android.mandontfapstreakbasedwallpaper.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prinevik.android.mandontfapstreakbasedwallpaper.data.StreakContract.StreakEntry;

/**
 * Creates the one streak table: a row per streak with its length text, the relapse triggers, the
 * side hustles with their counts, the highlights and spare columns.
 */
public class StreakDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "streaks.db";

    /**
     * A schema change needs this raised, and onUpgrade must then migrate the data, because it does
     * nothing now.
     */
    private static final int DATABASE_VERSION = 1;

    /** Flags and counts, summed by the analysis screens, so they are never null. */
    private static final String[] NUMBER_COLUMNS = {"instagram", "porn", "movie", "depression",
            "frustration", "song", "friends", "women", "urge", "crush", "NSFW", "loneliness",
            "girlfriend", "lifestyle", "commitment", "otherCount", "sideHustle1Count",
            "sideHustle2Count", "sideHustle3Count", "sideHustle4Count", "sideHustle5Count"};

    /**
     * These columns may be null. streakNumber holds text such as "12 days out of 90", whose
     * leading number StreakAnalysis reads.
     */
    private static final String[] TEXT_COLUMNS = {"streakNumber", "otherText", "sideHustle1",
            "sideHustle2", "sideHustle3", "sideHustle4", "sideHustle5", "highlights", "extra1",
            "extra2", "extra3", "extra4", "extra5", "extra6", "extra7", "extra8", "extra9",
            "extra10", "extra11", "extra12"};

    public StreakDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT never reuses an id, so a row URI stays tied to its streak. Since rows are
        // never deleted, ids run 1, 2, 3 in insert order.
        StringBuilder sql = new StringBuilder("CREATE TABLE " + StreakEntry.TABLE_NAME + " ("
                + StreakEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String column : NUMBER_COLUMNS) {
            // DEFAULT 0 fills any column an insert leaves out. An explicit null makes the whole
            // insert fail.
            sql.append(", ").append(column).append(" INTEGER NOT NULL DEFAULT 0");
        }
        for (String column : TEXT_COLUMNS) {
            sql.append(", ").append(column).append(" TEXT");
        }
        // The finished statement runs "CREATE TABLE streaks (_id INTEGER PRIMARY KEY
        // AUTOINCREMENT, instagram INTEGER NOT NULL DEFAULT 0, …, extra12 TEXT)".
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 of the schema exists, so there is nothing to migrate yet.
    }
}
