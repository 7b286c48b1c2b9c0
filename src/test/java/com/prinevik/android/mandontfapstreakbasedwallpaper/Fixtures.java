package com.prinevik.android.mandontfapstreakbasedwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.prinevik.android.mandontfapstreakbasedwallpaper.data.StreakContract.StreakEntry;
import com.squareup.picasso.Picasso;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

/** What the tests share: the app's preferences, rows in the provider, loaders run in line. */
final class Fixtures {

    /**
     * One day in milliseconds is 24 × 60 × 60 × 1000.
     */
    static final long DAY = 86400000L;

    private Fixtures() {
    }

    /** Loaders deliver on the main looper after {@link #idle()}; Picasso starts afresh. */
    static void setUp() throws Exception {
        // AsyncTask work, which the loaders use, runs on the calling thread, while its results
        // still post to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // Picasso keeps its instance in a static field. Clearing it stops a test from using the
        // instance built for an earlier test's application.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                "com.example.android.mandontfapstreakbasedwallpaper", Context.MODE_PRIVATE);
    }

    /** An eventDate at which {@code day} whole days of the 90-day window have passed. */
    static String eventDateOnDay(int day) {
        // The window ends at now + (89 - day) days + half a day. For day 20 that end is 69.5 days
        // ahead, so 20.5 of the 90 days have passed. The half day keeps small delays and cut
        // seconds from changing the day.
        return format(System.currentTimeMillis() + (89 - day) * DAY + DAY / 2);
    }

    static String format(long time) {
        // This is the pattern the stored eventDate is parsed with. Seconds are the finest unit, so
        // up to 999 ms are dropped.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /** The stored eventDate is 90 days after {@code before}, to the second it was written. */
    static void assertEventDateNinetyDaysFrom(long before) throws Exception {
        long left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(prefs().getString("eventDate", null)).getTime()
                - before;
        // The lower bound allows for the milliseconds lost in formatting, and the upper bound
        // allows 30 s for the test to run.
        assertTrue(String.valueOf(left), left > 90 * DAY - 1000 && left < 90 * DAY + 30000);
    }

    /** Inserts a streak row; each trigger column named is ticked. */
    static Uri insertStreak(String streakNumber, String... triggers) {
        ContentValues values = new ContentValues();
        values.put("streakNumber", streakNumber);
        for (String trigger : triggers) {
            // Trigger columns are INTEGER flags and 1 ticks one. Columns left out take DEFAULT 0.
            values.put(trigger, 1);
        }
        // The insert goes through the resolver, so the provider notifies the loaders.
        return RuntimeEnvironment.getApplication().getContentResolver().insert(StreakEntry.CONTENT_URI, values);
    }

    /** The row's columns, read through the provider; null when there is no such row. */
    static ContentValues row(Uri uri) {
        // The cursor is closed on return, and a null projection returns every column.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, null, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ContentValues values = new ContentValues();
            android.database.DatabaseUtils.cursorRowToContentValues(cursor, values);
            return values;
        }
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps a button of the dialog shown last, then runs what it posted. */
    static void tapDialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog may come from either AlertDialog class, and each class has its own getButton.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        // Idling runs whatever the click posted, such as an activity start.
        idle();
    }

    static Intent nextStarted(Activity activity, Class<?> expected) {
        // Each call pops one intent, so calls check the starts in order. A missing start fails
        // with a NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static final int YES = DialogInterface.BUTTON_POSITIVE;
    static final int NO = DialogInterface.BUTTON_NEGATIVE;
}
