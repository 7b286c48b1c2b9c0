/*
 * Exercises EditorActivity in the modes its intent selects. Empty data gives a "New Streak" that
 * inserts a row, and a row URI gives a "Streak Journal" that updates that row. A relapsed extra of
 * 1 gives a "Relapse Journal" that records triggers and then opens a fresh editor. Rows are seeded
 * with Fixtures.insertStreak or the content resolver and read back with Fixtures.row. The shared
 * preferences streakID and eventDate tell the screens which row is running and what day it is on.
 * Every editor is built through one helper that runs Fixtures.idle right after setup, before any
 * view is read.
 */
package com.prinevik.android.mandontfapstreakbasedwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cepheuen.elegantnumberbutton.view.ElegantNumberButton;
import com.prinevik.android.mandontfapstreakbasedwallpaper.data.StreakContract.StreakEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Check-in's other choice, new streak, streak journal, relapse and discard, on the real provider. */
@RunWith(RobolectricTestRunner.class)
public class StreakEditorTest {

    @Before
    public void setUp() throws Exception {
        Fixtures.setUp();
    }

    /**
     * Builds the activity through create, start and resume, then idles, so callers can read the
     * views and menu at once.
     */
    private static EditorActivity editor(Intent intent) {
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        Fixtures.idle();
        return activity;
    }

    /**
     * The explicit package and class name make the intent resolve to EditorActivity, with the row
     * URI carried as its data.
     */
    private static Intent editorOn(Uri uri) {
        return new Intent(Intent.ACTION_VIEW, uri).setClassName("com.prinevik.android.mandontfapstreakbasedwallpaper",
                EditorActivity.class.getName());
    }

    /**
     * Works for EditText fields too, since EditText is a TextView.
     */
    private static String text(EditorActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newStreakSaveInsertsRowAndOpensMainScreen() {
        // An intent with no data opens the editor for a new streak.
        EditorActivity activity = editor(new Intent());

        assertEquals("New Streak", activity.getTitle().toString());
        assertEquals("0 days", text(activity, R.id.streakCount));
        // A new streak has no relapse yet, so its trigger inputs start disabled.
        assertFalse(activity.findViewById(R.id.checkPorn).isEnabled());
        assertFalse(activity.findViewById(R.id.otherTrigger).isEnabled());

        ((EditText) activity.findViewById(R.id.sideHustle1)).setText("Guitar");
        // The counter's children are minus, number, plus; three plus taps and one minus tap give 0
        // + 3 - 1 = 2, the sideHustle1Count checked below.
        ViewGroup counter = activity.findViewById(R.id.sideHustle_1_counter);
        counter.getChildAt(2).performClick();
        counter.getChildAt(2).performClick();
        counter.getChildAt(2).performClick();
        counter.getChildAt(0).performClick();
        ((EditText) activity.findViewById(R.id.edit_streak_highlights)).setText("Ran 5k");
        shadowOf(activity).clickMenuItem(R.id.action_save);

        assertEquals("Streak saved", ShadowToast.getTextOfLatestToast());
        // Saving stores the new row's id as streakID; here it is 1, the same row read on the next
        // line.
        assertEquals(1, Fixtures.prefs().getInt("streakID", 0));
        ContentValues row = Fixtures.row(ContentUris.withAppendedId(StreakEntry.CONTENT_URI, 1));
        assertEquals("0 days", row.getAsString("streakNumber"));
        assertEquals("Guitar", row.getAsString("sideHustle1"));
        assertEquals(2, (int) row.getAsInteger("sideHustle1Count"));
        assertEquals("Ran 5k", row.getAsString("highlights"));
        assertEquals(0, (int) row.getAsInteger("otherCount"));
        Fixtures.nextStarted(activity, MainActivity.class);
        // After saving, the editor opens MainActivity and finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void journalLoadsRunningAndPastStreaksAndSaveUpdates() {
        // The past streak becomes row 1, with its porn and urge flags set, and the running streak
        // becomes row 2.
        Uri past = Fixtures.insertStreak("7 days", "porn", "urge");
        Uri running = Fixtures.insertStreak("0 days");
        ContentValues hustle = new ContentValues();
        hustle.put("sideHustle2", "Reading");
        hustle.put("sideHustle2Count", 4);
        hustle.put("highlights", "Started");
        // The running row gets hustle values directly through the resolver, so the journal must
        // load them from the provider.
        org.robolectric.RuntimeEnvironment.getApplication().getContentResolver().update(running, hustle, null, null);
        Fixtures.prefs().edit().putInt("streakID", 2).putString("eventDate", Fixtures.eventDateOnDay(12)).commit();

        EditorActivity current = editor(editorOn(running));
        assertEquals("Streak Journal", current.getTitle().toString());
        // For the running row, the count text is worked out from eventDate (day 12 of 90); the
        // past row below shows its stored "7 days" instead.
        assertEquals("12 days out of 90", text(current, R.id.streakCount));
        assertEquals("2", text(current, R.id.streakID));
        // A running streak that has not relapsed hides the trigger section entirely.
        assertEquals(View.GONE, current.findViewById(R.id.triggers).getVisibility());
        assertEquals("Reading", text(current, R.id.sideHustle2));
        assertEquals("4", ((ElegantNumberButton) current.findViewById(R.id.sideHustle_2_counter)).getNumber());
        assertEquals("Started", text(current, R.id.edit_streak_highlights));

        ((EditText) current.findViewById(R.id.edit_streak_highlights)).setText("Started, and kept going");
        shadowOf(current).clickMenuItem(R.id.action_save);
        assertEquals("Streak updated", ShadowToast.getTextOfLatestToast());
        ContentValues row = Fixtures.row(running);
        // Saving writes the recomputed count text over the stored "0 days", while the loaded
        // hustle count of 4 goes back unchanged.
        assertEquals("12 days out of 90", row.getAsString("streakNumber"));
        assertEquals("Started, and kept going", row.getAsString("highlights"));
        assertEquals(4, (int) row.getAsInteger("sideHustle2Count"));
        Fixtures.nextStarted(current, MainActivity.class);

        EditorActivity old = editor(editorOn(past));
        assertEquals("7 days", text(old, R.id.streakCount));
        // A past row shows its triggers, with each checkbox set from that row's flag.
        assertEquals(View.VISIBLE, old.findViewById(R.id.triggers).getVisibility());
        assertTrue(((CheckBox) old.findViewById(R.id.checkPorn)).isChecked());
        assertTrue(((CheckBox) old.findViewById(R.id.checkUrge)).isChecked());
        assertFalse(((CheckBox) old.findViewById(R.id.checkSong)).isChecked());
    }

    @Test
    public void relapseRecordsTriggersThenStartsTheNextStreak() throws Exception {
        Uri first = Fixtures.insertStreak("0 days");
        // firstrun is cleared, and row 1 is marked as the running streak on day 20.
        Fixtures.prefs().edit().putBoolean("firstrun", false).putInt("streakID", 1)
                .putString("eventDate", Fixtures.eventDateOnDay(20)).commit();

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.relapsed).performClick();
        Intent toMain = Fixtures.nextStarted(start, MainActivity.class);
        // The relapse choice reaches MainActivity as the int extra "relapsed" = 1.
        assertEquals(1, toMain.getIntExtra("relapsed", 0));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        Fixtures.idle();
        assertEquals("This will erase your progress so far, are you sure want to reset?",
                Fixtures.message(ShadowDialog.getLatestDialog()));
        // Taken before the tap, this time lets the check bound the new eventDate at ninety days
        // from a moment no later than the reset.
        long before = System.currentTimeMillis();
        Fixtures.tapDialogButton(Fixtures.YES);

        Fixtures.assertEventDateNinetyDaysFrom(before);
        // Six keys, random0 to random5, each hold a value from 0 to 2 after the reset.
        for (int i = 0; i <= 5; i++) {
            int random = Fixtures.prefs().getInt("random" + i, -1);
            assertTrue(random >= 0 && random <= 2);
        }
        assertTrue(main.isFinishing());
        Intent toJournal = Fixtures.nextStarted(main, EditorActivity.class);
        // The journal opens on the relapsed row (row 1), still carrying the relapsed extra.
        assertEquals(first, toJournal.getData());
        assertEquals(1, toJournal.getIntExtra("relapsed", 0));

        // A rotation recreates the journal with the same extra; the id is advanced once.
        ActivityController<EditorActivity> journalScreen = Robolectric.buildActivity(EditorActivity.class, toJournal)
                .setup().recreate();
        Fixtures.idle();
        EditorActivity journal = journalScreen.get();
        assertEquals("Relapse Journal", journal.getTitle().toString());
        assertEquals(View.VISIBLE, journal.findViewById(R.id.triggers).getVisibility());
        assertEquals(2, Fixtures.prefs().getInt("streakID", 0));
        ((CheckBox) journal.findViewById(R.id.checkLoneliness)).setChecked(true);
        ((CheckBox) journal.findViewById(R.id.checkNSFW)).setChecked(true);
        ((EditText) journal.findViewById(R.id.otherTrigger)).setText("Boredom");
        shadowOf(journal).clickMenuItem(R.id.action_save);

        assertEquals("Streak updated", ShadowToast.getTextOfLatestToast());
        ContentValues row = Fixtures.row(first);
        // Checked boxes save as 1 and unchecked ones as 0; a non-blank other text counts as one
        // other trigger.
        assertEquals(1, (int) row.getAsInteger("loneliness"));
        assertEquals(1, (int) row.getAsInteger("NSFW"));
        assertEquals(0, (int) row.getAsInteger("porn"));
        assertEquals("Boredom", row.getAsString("otherText"));
        assertEquals(1, (int) row.getAsInteger("otherCount"));

        // After a relapse save, the journal opens a new-streak editor (no data), whose save
        // inserts row 2, matching streakID 2.
        Intent toNext = Fixtures.nextStarted(journal, EditorActivity.class);
        assertNull(toNext.getData());
        EditorActivity next = editor(toNext);
        shadowOf(next).clickMenuItem(R.id.action_save);
        assertEquals("Streak saved", ShadowToast.getTextOfLatestToast());
        assertEquals("0 days", Fixtures.row(ContentUris.withAppendedId(StreakEntry.CONTENT_URI, 2)).getAsString("streakNumber"));
    }

    @Test
    public void backAsksBeforeDroppingTouchedFields() {
        EditorActivity untouched = editor(new Intent());
        // With no field touched, back finishes at once without asking.
        untouched.onBackPressed();
        assertTrue(untouched.isFinishing());

        EditorActivity touched = editor(new Intent());
        View highlights = touched.findViewById(R.id.edit_streak_highlights);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN on a field is enough to mark the form as touched.
        highlights.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));

        touched.onBackPressed();
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Discard your changes and quit editing?", shadowOf(dialog).getMessage().toString());
        // "No" only closes the dialog and keeps editing; the later "Yes" finishes the activity.
        Fixtures.tapDialogButton(Fixtures.NO);
        assertFalse(dialog.isShowing());
        assertFalse(touched.isFinishing());

        touched.onBackPressed();
        Fixtures.tapDialogButton(Fixtures.YES);
        assertTrue(touched.isFinishing());
    }

    @Test
    public void harmlessMistakesStayHandled() {
        Uri first = Fixtures.insertStreak("0 days");
        // Only streakID is set here, with no eventDate.
        Fixtures.prefs().edit().putInt("streakID", 1).commit();

        // A relapse journal whose other trigger is only blanks counts no other trigger.
        EditorActivity journal = editor(editorOn(first).putExtra("relapsed", 1));
        ((EditText) journal.findViewById(R.id.otherTrigger)).setText("   ");
        shadowOf(journal).clickMenuItem(R.id.action_save);
        // Three blanks count as no other trigger: otherCount stays 0 and the stored otherText is
        // the empty string.
        assertEquals(0, (int) Fixtures.row(first).getAsInteger("otherCount"));
        assertEquals("", Fixtures.row(first).getAsString("otherText"));

        // The journal of a row that is missing can't be updated.
        EditorActivity missing = editor(editorOn(ContentUris.withAppendedId(StreakEntry.CONTENT_URI, 9)));
        shadowOf(missing).clickMenuItem(R.id.action_save);
        assertEquals("Error with updating streak", ShadowToast.getTextOfLatestToast());
        assertNull(Fixtures.row(ContentUris.withAppendedId(StreakEntry.CONTENT_URI, 9)));
    }
}
