/*
 * Drives StartActivity under Robolectric through its two entry paths. Launching from the launcher
 * intent shows the choice texts while the pie chart stays hidden. Tapping the "on it" choice shows
 * a toast and reveals a two-slice progress chart. About three seconds later it starts
 * EditorActivity, with no data when no streak id is saved, or with the row URI of the saved
 * streakID when one is.
 */
package com.prinevik.android.mandontfapstreakbasedwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.prinevik.android.mandontfapstreakbasedwallpaper.data.StreakContract.StreakEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The Robolectric runner gives a simulated Android environment, so activities, the main looper,
 * toasts and started intents can be inspected without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() throws Exception {
        Fixtures.setUp();
    }

    /** The README's start command: the launcher intent, as a tap on the icon sends it. */
    @Test
    public void launcherIntentOpensStartScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // The intent is resolved from the manifest's launcher entry for the app's own package; the
        // assertion on its component class ties that entry to StartActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, launch).setup().get();

        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        // The visible texts are gathered into one printed line; only their visibility is asserted,
        // not their wording.
        StringBuilder screen = new StringBuilder("Start screen shows:");
        for (int id : new int[]{R.id.toContinue, R.id.onIt, R.id.onItTv, R.id.relapsed, R.id.relapsedTv}) {
            TextView view = activity.findViewById(id);
            assertEquals(View.VISIBLE, view.getVisibility());
            screen.append(" [").append(view.getText()).append(']');
        }
        // INVISIBLE rather than GONE: the chart keeps its layout space until a choice is made.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pieChart).getVisibility());
        System.out.println(screen);
    }

    @Test
    public void onItShowsProgressThenOpensTheStreakEditor() {
        // No streak saved yet: the editor opens for a new one.
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        first.findViewById(R.id.onIt).performClick();

        assertEquals("We have faith in you!", ShadowToast.getTextOfLatestToast());
        PieChart chart = first.findViewById(R.id.pieChart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.onIt).getVisibility());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.relapsed).getVisibility());
        // Slice 0 is the streak so far and slice 1 the rest; both cases here sum to 89 (0 + 89
        // with no saved date, 30 + 59 on day 30).
        PieDataSet slices = chart.getData().getDataSet();
        assertEquals("Streak", slices.getEntryForIndex(0).getLabel());
        assertEquals(0f, slices.getEntryForIndex(0).getY(), 0f);
        assertEquals(89f, slices.getEntryForIndex(1).getY(), 0f);

        // Idling 2900 ms starts nothing, and 100 ms more (3000 in all) starts the editor, so the
        // launch is posted with a delay above 2.9 s and at most 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(first).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Null data is how EditorActivity is asked for a new streak rather than a journal of an
        // existing row.
        assertNull(Fixtures.nextStarted(first, EditorActivity.class).getData());

        // A running streak: day 30 of the window, its journal opens.
        Fixtures.prefs().edit().putInt("streakID", 4).putString("eventDate", Fixtures.eventDateOnDay(30)).commit();
        StartActivity later = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The label next to the button triggers the same path as the button itself.
        later.findViewById(R.id.onItTv).performClick();
        slices = ((PieChart) later.findViewById(R.id.pieChart)).getData().getDataSet();
        assertEquals(30f, slices.getEntryForIndex(0).getY(), 0f);
        assertEquals(59f, slices.getEntryForIndex(1).getY(), 0f);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The row id in the URI comes from the streakID preference set above (4), not from any row
        // in the table.
        assertEquals(ContentUris.withAppendedId(StreakEntry.CONTENT_URI, 4),
                Fixtures.nextStarted(later, EditorActivity.class).getData());
    }
}
