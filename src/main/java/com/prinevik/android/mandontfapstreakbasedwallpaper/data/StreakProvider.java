/*
 * Maps two URI shapes onto the single streak table. The table URI serves whole-table queries,
 * inserts and updates. The table URI plus a numeric id addresses one row, and the id replaces any
 * selection the caller passed. Each method except delete first classifies the URI with isRow,
 * which throws on anything else. Query cursors watch the URI they were read from, and inserts and
 * updates that succeed notify, which is how the list and chart loaders reload.
 */
package com.prinevik.android.mandontfapstreakbasedwallpaper.data;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.prinevik.android.mandontfapstreakbasedwallpaper.data.StreakContract.StreakEntry;

/**
 * Serves the streak table at {@link StreakEntry#CONTENT_URI} and single rows at that URI plus an
 * id, and tells the watching cursors of every change so that loaders reload.
 */
public class StreakProvider extends ContentProvider {

    private static final int STREAKS = 100;

    private static final int STREAK_ID = 101;

    private static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sUriMatcher.addURI(StreakContract.CONTENT_AUTHORITY, StreakContract.PATH_STREAKS, STREAKS);
        // # matches digits only, so a path such as streaks/abc is refused.
        sUriMatcher.addURI(StreakContract.CONTENT_AUTHORITY, StreakContract.PATH_STREAKS + "/#", STREAK_ID);
    }

    private StreakDbHelper mDbHelper;

    @Override
    public boolean onCreate() {
        // The database itself opens on the first query, insert or update.
        mDbHelper = new StreakDbHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        if (isRow(uri)) {
            // A row URI overrides the caller's selection and arguments, and the id is bound as an
            // argument rather than spliced into the SQL.
            selection = StreakEntry._ID + "=?";
            selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
        }
        Cursor cursor = mDbHelper.getReadableDatabase().query(StreakEntry.TABLE_NAME, projection,
                selection, selectionArgs, null, null, sortOrder);
        // Registers the cursor for changes at this URI, so a CursorLoader holding it reloads when
        // notifyChange fires.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (isRow(uri)) {
            throw new IllegalArgumentException("Insertion is not supported for " + uri);
        }
        long id = mDbHelper.getWritableDatabase().insert(StreakEntry.TABLE_NAME, null, values);
        // SQLite's insert returns -1 on failure. The caller then gets null, and no one is
        // notified.
        if (id == -1) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (isRow(uri)) {
            selection = StreakEntry._ID + "=?";
            selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
        }
        int rows = mDbHelper.getWritableDatabase().update(StreakEntry.TABLE_NAME, values, selection,
                selectionArgs);
        // There is no notification when nothing matched, so watchers do not reload for a no-op.
        if (rows != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rows;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletion is refused for every URI, before any URI check.
        throw new UnsupportedOperationException("Streaks are never deleted: " + uri);
    }

    @Override
    public String getType(Uri uri) {
        // A row URI gives vnd.android.cursor.item/ followed by the authority and streaks, and the
        // table URI gives the dir form. Unknown URIs throw here too, through isRow.
        return (isRow(uri) ? ContentResolver.CURSOR_ITEM_BASE_TYPE : ContentResolver.CURSOR_DIR_BASE_TYPE)
                + "/" + StreakContract.CONTENT_AUTHORITY + "/" + StreakContract.PATH_STREAKS;
    }

    /** True for one row's URI, false for the table's; any other URI is refused. */
    private static boolean isRow(Uri uri) {
        switch (sUriMatcher.match(uri)) {
            case STREAKS:
                return false;
            case STREAK_ID:
                return true;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }
}
