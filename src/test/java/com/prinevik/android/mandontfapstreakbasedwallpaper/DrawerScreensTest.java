/*
 * Robolectric tests that open each screen the way MainActivity's drawer does: tap the menu item,
 * take the intent MainActivity started, and build that activity with it. Every test starts from a
 * returning user on day 20 of the window with streakID 3. Rows go in through the real provider, so
 * the screens' loaders see them once the main looper is idled. The last test drives the static
 * Constant fields through Methods.setColorTheme directly.
 */
package com.prinevik.android.mandontfapstreakbasedwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.android.material.navigation.NavigationView;
import com.prinevik.android.mandontfapstreakbasedwallpaper.data.StreakContract.StreakEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The screens that MainActivity's drawer opens, and the colour themes. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // This must run before the activity is built, so that the loaders started in onCreate
        // already use the in-line executor.
        Fixtures.setUp();
        // firstrun false keeps the first-run help and window start out of the way.
        Fixtures.prefs().edit().putBoolean("firstrun", false).putString("eventDate", Fixtures.eventDateOnDay(20))
                .putInt("streakID", 3).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fixtures.idle();
    }

    /** Taps the drawer item and starts the screen that it asks for. */
    private <T extends Activity> T open(int itemId, Class<T> screen) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        // The intent MainActivity started carries what the screen needs, and nextStarted also
        // checks that it targets the expected class.
        T activity = Robolectric.buildActivity(screen, Fixtures.nextStarted(main, screen)).setup().get();
        // Lets the screen's loader deliver before the caller reads its views.
        Fixtures.idle();
        return activity;
    }

    /**
     * In a fresh database these rows get ids 1 and 2, in this order.
     */
    private static void insertTwoStreaks() {
        Fixtures.insertStreak("12 days out of 90", "porn", "urge", "commitment");
        Fixtures.insertStreak("0 days", "porn");
    }

    @Test
    public void streakJournalListsEveryStreakAndOpensItsJournal() {
        insertTwoStreaks();
        CatalogActivity catalog = open(R.id.streakJournal, CatalogActivity.class);
        ListView list = catalog.findViewById(R.id.list);
        ListAdapter adapter = list.getAdapter();

        assertEquals(2, adapter.getCount());
        // Items of a cursor adapter are the cursor moved to that position.
        Cursor second = (Cursor) adapter.getItem(1);
        assertEquals("2", second.getString(second.getColumnIndexOrThrow("_id")));
        assertEquals("0 days", second.getString(second.getColumnIndexOrThrow("streakNumber")));

        // A null view is enough, since the listener uses only the id, here row 1's.
        list.performItemClick(null, 0, adapter.getItemId(0));
        assertEquals(ContentUris.withAppendedId(StreakEntry.CONTENT_URI, 1),
                Fixtures.nextStarted(catalog, EditorActivity.class).getData());

        // The provider's notifyChange makes the loader reload, and idle delivers the three rows to
        // the same list.
        Fixtures.insertStreak("3 days");
        Fixtures.idle();
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void accomplishmentsShowWhichMilestonesAreReached() {
        // Day 20 of the window: MainActivity has set the 5- and 15-day flags.
        AccomplishmentsActivity screen = open(R.id.accomplishments, AccomplishmentsActivity.class);
        ListAdapter milestones = ((ListView) screen.findViewById(R.id.list)).getAdapter();

        assertEquals(7, milestones.getCount());
        assertEquals("5 days: reached", milestones.getItem(0));
        assertEquals("15 days: reached", milestones.getItem(1));
        assertEquals("30 days: not reached yet", milestones.getItem(2));
        assertEquals("90 days: not reached yet", milestones.getItem(6));
    }

    @Test
    public void streakAnalysisChartsEachStreaksLength() {
        PieChart empty = open(R.id.streak_analysis, StreakAnalysis.class).findViewById(R.id.streak_pie_chart);
        // There are no rows yet, so onLoadFinished left the chart without data.
        assertNull(empty.getData());

        insertTwoStreaks();
        // The minus sign is not a digit, so this row's slice is 0, like the "0 days" row.
        Fixtures.insertStreak("-1 days out of 90");
        PieDataSet slices = ((PieChart) open(R.id.streak_analysis, StreakAnalysis.class)
                .findViewById(R.id.streak_pie_chart)).getData().getDataSet();
        assertEquals(3, slices.getEntryCount());
        assertEquals("1", slices.getEntryForIndex(0).getLabel());
        assertEquals(12f, slices.getEntryForIndex(0).getY(), 0f);
        assertEquals(0f, slices.getEntryForIndex(1).getY(), 0f);
        assertEquals(0f, slices.getEntryForIndex(2).getY(), 0f);
        // Each opening through the drawer is counted, two here.
        assertEquals(2, Fixtures.prefs().getInt("analysis_count", 0));
    }

    @Test
    public void relapseAnalysisSumsTriggersOverAllStreaks() {
        insertTwoStreaks();
        Fixtures.prefs().edit().putInt("unlock15", 1).commit();
        RelapseAnalysis screen = open(R.id.relapse_analysis, RelapseAnalysis.class);

        PieDataSet slices = ((PieChart) screen.findViewById(R.id.pie_chart)).getData().getDataSet();
        // There is one slice per trigger column, from instagram to otherCount in table order.
        // Index 1 is porn, ticked in both streaks. Indexes 8 and 14 are urge and commitment, each
        // ticked once. Index 15 is otherCount, never set.
        assertEquals(16, slices.getEntryCount());
        assertEquals("porn", slices.getEntryForIndex(1).getLabel());
        assertEquals(2f, slices.getEntryForIndex(1).getY(), 0f);
        assertEquals(1f, slices.getEntryForIndex(8).getY(), 0f);
        assertEquals(1f, slices.getEntryForIndex(14).getY(), 0f);
        assertEquals(0f, slices.getEntryForIndex(15).getY(), 0f);
        assertEquals(1, Fixtures.prefs().getInt("analysis_count", 0));

        // The up button and Back both lead to MainActivity.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        Fixtures.nextStarted(screen, MainActivity.class);
        screen.onBackPressed();
        Fixtures.nextStarted(screen, MainActivity.class);

        // Before the first relapse the screen says when it will come into action.
        Fixtures.prefs().edit().putInt("streakID", 1).commit();
        open(R.id.relapse_analysis, RelapseAnalysis.class);
        assertEquals("This section will come into action after your first relapse.",
                Fixtures.message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void colourThemesMapEachColourToItsStyle() {
        // Twenty colours, each expected to get its own style whose colorPrimary is exactly that
        // colour.
        int[] colours = {Color.BLACK, -8825528, -43230, -16537100, -10011977, -6381922, -16121, -26624, -3285959,
                -1499549, -12627531, -7617718, -11751600, -16728876, -14575885, -5317, -10453621, -769226,
                -6543440, -16738680};
        Methods methods = new Methods();
        for (int colour : colours) {
            // setColorTheme reads the static Constant.color and writes Constant.theme, so the
            // colour must be set before the call and the theme read after it.
            Constant.color = colour;
            methods.setColorTheme();
            assertTrue(Constant.theme != R.style.AppTheme);
            // Resolves colorPrimary through the chosen style, which checks the mapping itself and
            // not just that some style was picked.
            TypedArray primary = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), Constant.theme)
                    .obtainStyledAttributes(new int[]{R.attr.colorPrimary});
            assertEquals(colour, primary.getColor(0, 0));
            primary.recycle();
        }
        // A colour outside the list falls back to the default AppTheme.
        Constant.color = Color.WHITE;
        methods.setColorTheme();
        assertEquals(R.style.AppTheme, Constant.theme);
    }
}
