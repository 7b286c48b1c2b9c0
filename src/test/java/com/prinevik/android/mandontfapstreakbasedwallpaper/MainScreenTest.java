/*
 * Robolectric tests of MainActivity's main screen, driven through the preferences it reads on
 * start. Those are eventDate, the end of the 90-day window as text, and cycle2, which selects the
 * second cycle's layout. Each start writes those values and builds the activity. The tests then
 * read the grid's tile links, the unlock flags written back, the countdown in the drawer header,
 * the dialogs, and the intents the menu and drawer start. Preferences persist between starts
 * within one test, so later checks can see flags that earlier starts wrote.
 */
package com.prinevik.android.mandontfapstreakbasedwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        Fixtures.setUp();
    }

    /** MainActivity on a returning user's start, with the given eventDate and cycle. */
    private static MainActivity start(String eventDate, int cycle2) {
        // firstrun false skips the first-run help and keeps the eventDate given here.
        Fixtures.prefs().edit().putBoolean("firstrun", false).putString("eventDate", eventDate)
                .putInt("cycle2", cycle2).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs whatever onCreate posted before the caller reads the views.
        Fixtures.idle();
        return activity;
    }

    private static List<Custom_Items> tiles(MainActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // Checks that the grid shows the activity's own adapter, so the items read next are the
        // ones on screen.
        assertTrue(grid.getAdapter() == activity.adapter);
        return activity.adapter.items;
    }

    private static String header(MainActivity activity, int id) {
        // The countdown fields live in the navigation view's first header, not in the activity
        // layout.
        View header = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
        return ((TextView) header.findViewById(id)).getText().toString();
    }

    private static void drawer(MainActivity activity, int itemId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        Fixtures.idle();
    }

    /** Lets the drawer's slide run to its end, as frames drawn over a second would. */
    private static void settle(DrawerLayout layout) {
        // Moving the clock lets the drawer's slide reach its end time. computeScroll, normally
        // called while drawing, then moves the drawer there, since no frames are drawn here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout.computeScroll();
        Fixtures.idle();
    }

    /** Tile i holds day i's wallpaper for the first count tiles of the list, starting at from. */
    private static void assertDays(List<Custom_Items> tiles, int from, int count) {
        for (int day = 0; day < count; day++) {
            // Links for day d contain /Day, then d, then an underscore, so Day1_ does not also
            // match Day10_ or Day19_.
            String link = tiles.get(from + day).getImage_link();
            assertTrue(link, link.contains("/Day" + day + "_"));
        }
    }

    @Test
    public void gridShowsOneTilePerElapsedDayThenTheLockedOne() {
        // eventDateOnDay(7) puts the window's end 82.5 days ahead, so the window began 7.5 days
        // ago. Days 0 to 7 give eight tiles, and the locked tile makes nine.
        MainActivity activity = start(Fixtures.eventDateOnDay(7), 0);
        List<Custom_Items> tiles = tiles(activity);

        assertEquals(9, tiles.size());
        assertDays(tiles, 0, 8);
        assertTrue(tiles.get(8).getImage_link().contains("/lock_"));
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void windowRules() {
        // Day 0: the first wallpaper and the locked one; no milestone yet.
        List<Custom_Items> tiles = tiles(start(Fixtures.eventDateOnDay(0), 0));
        assertEquals(2, tiles.size());
        assertEquals(0, Fixtures.prefs().getInt("unlock05", 0));

        // Day 4 is not yet the fifth day; day 5 is.
        start(Fixtures.eventDateOnDay(4), 0);
        assertEquals(0, Fixtures.prefs().getInt("unlock05", 0));
        start(Fixtures.eventDateOnDay(5), 0);
        assertEquals(1, Fixtures.prefs().getInt("unlock05", 0));

        // A middle day: every milestone up to it.
        tiles = tiles(start(Fixtures.eventDateOnDay(45), 0));
        // Days 0 to 45 are 46 tiles, and the locked one makes 47.
        assertEquals(47, tiles.size());
        assertDays(tiles, 0, 46);
        assertEquals(1, Fixtures.prefs().getInt("unlock15", 0));
        assertEquals(1, Fixtures.prefs().getInt("unlock30", 0));
        assertEquals(1, Fixtures.prefs().getInt("unlock45", 0));
        assertEquals(0, Fixtures.prefs().getInt("unlock60", 0));

        // The last day unlocks the 90-day milestone.
        start(Fixtures.eventDateOnDay(89), 0);
        assertEquals(1, Fixtures.prefs().getInt("unlock90", 0));

        // A passed eventDate shows all ninety days, and a window that ended unseen still counts
        // every milestone.
        Fixtures.prefs().edit().clear().commit();
        tiles = tiles(start(Fixtures.format(System.currentTimeMillis() - 60000), 0));
        // Ninety day tiles, Day0 to Day89, open the list of 91.
        assertEquals(91, tiles.size());
        assertDays(tiles, 0, 90);
        assertEquals(1, Fixtures.prefs().getInt("unlock05", 0));
        assertEquals(1, Fixtures.prefs().getInt("unlock90", 0));

        // Second cycle: the new cycle's tiles first, then days 0 to 90, then the locked one.
        tiles = tiles(start(Fixtures.eventDateOnDay(6), 1));
        // Seven second-cycle tiles for days 0 to 6, then the previous window's 91 tiles, then the
        // locked one: 99 in all, with the locked tile at index 98.
        assertEquals(7 + 91 + 1, tiles.size());
        assertDays(tiles, 0, 5);
        assertTrue(tiles.get(5).getImage_link().endsWith("/update.png"));
        // The previous window's tiles start at index 7 and run from Day0 to Day90.
        assertDays(tiles, 7, 91);
        assertTrue(tiles.get(98).getImage_link().contains("/lock_"));

        // Past the second cycle's 25 links, its later days show the update image too.
        tiles = tiles(start(Fixtures.eventDateOnDay(30), 1));
        // 31 second-cycle tiles for day 30, then 91, then the locked one: 123.
        assertEquals(31 + 91 + 1, tiles.size());
        assertTrue(tiles.get(30).getImage_link().endsWith("/update.png"));
    }

    @Test
    public void countdownTicksToEventDateThenStartsTheNextCycle() throws Exception {
        // This is 2 days, 3 h, 4 min and 30 s ahead. The 30 s margin keeps the minute at 04 while
        // the test runs, and the seconds are only checked for two digits because they depend on
        // timing.
        long twoDaysAhead = 2 * Fixtures.DAY + 3 * 3600000L + 4 * 60000L + 30000L;
        MainActivity activity = start(Fixtures.format(System.currentTimeMillis() + twoDaysAhead), 0);
        assertEquals("02", header(activity, R.id.txtDay));
        assertEquals("03", header(activity, R.id.txtHour));
        assertEquals("04", header(activity, R.id.txtMinute));
        assertEquals(2, header(activity, R.id.txtSecond).length());
        // The end message stays hidden while time remains.
        assertEquals(View.GONE, ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.tveventStart).getVisibility());

        // The next tick, a second on, reads eventDate again; once it has passed the window ends.
        Fixtures.prefs().edit().putString("eventDate", Fixtures.format(System.currentTimeMillis() - 1000)).commit();
        // Taken before the tick, so the new eventDate can be checked as 90 days from it.
        long before = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("Glory is all yours.", header(activity, R.id.tveventStart));
        assertEquals("00", header(activity, R.id.txtDay));
        assertEquals("00", header(activity, R.id.txtSecond));
        assertEquals(1, Fixtures.prefs().getInt("cycle2", 0));
        Fixtures.assertEventDateNinetyDaysFrom(before);

        // Paused and resumed without a stop, as under a chooser, then stopped: no tick goes on.
        MainActivity covered = Robolectric.buildActivity(MainActivity.class).setup().pause().resume().stop().get();
        TextView second = ((NavigationView) covered.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.txtSecond);
        // A marker text that any running tick would overwrite within the two seconds idled next.
        second.setText("stopped");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("stopped", second.getText().toString());
    }

    @Test
    public void firstRunShowsHelpAndStartsTheWindowOnce() throws Exception {
        long before = System.currentTimeMillis();
        // With no preferences at all, this start is a first run.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fixtures.idle();

        assertTrue(Fixtures.message(ShadowDialog.getLatestDialog()).startsWith("It's easy."));
        // A new window starts at day 0, so the grid has the day-0 tile and the locked one.
        assertEquals(2, tiles(first).size());
        Fixtures.assertEventDateNinetyDaysFrom(before);
        // The five values the first run stores as random0 to random4, in order.
        int[] randoms = {0, 1, 0, 0, 1};
        for (int i = 0; i < randoms.length; i++) {
            assertEquals(randoms[i], Fixtures.prefs().getInt("random" + i, -1));
        }
        assertEquals(0, Fixtures.prefs().getInt("cycle2", -1));
        assertFalse(Fixtures.prefs().getBoolean("firstrun", true));

        // Counts the dialogs shown so far; a second start must add none, since firstrun is now
        // false.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(MainActivity.class).setup();
        Fixtures.idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void optionsMenu() {
        MainActivity activity = start(Fixtures.eventDateOnDay(3), 0);

        // The help dialog's negative button opens a video link.
        shadowOf(activity).clickMenuItem(R.id.action_help);
        assertTrue(Fixtures.message(ShadowDialog.getLatestDialog()).startsWith("It's easy."));
        Fixtures.tapDialogButton(Fixtures.NO);
        assertEquals(Uri.parse("https://youtu.be/pY56OgDFtCY"), shadowOf(activity).getNextStartedActivity().getData());

        shadowOf(activity).clickMenuItem(R.id.action_about);
        assertEquals(activity.getString(R.string.privacy_message), Fixtures.message(ShadowDialog.getLatestDialog()));

        shadowOf(activity).clickMenuItem(R.id.action_search);
        // Search restarts the screen: the activity finishes and starts MainActivity again.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.action_exit);
        assertEquals("Are you sure you want to Exit?", Fixtures.message(ShadowDialog.getLatestDialog()));
        Fixtures.tapDialogButton(Fixtures.YES);
        // Exit goes through StartActivity with close set to 1 and CLEAR_TOP, and StartActivity
        // finishes itself on that extra.
        Intent exit = Fixtures.nextStarted(activity, StartActivity.class);
        assertEquals(1, exit.getIntExtra("close", 0));
        assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(Robolectric.buildActivity(StartActivity.class, exit).setup().get().isFinishing());
    }

    @Test
    public void drawerLinks() {
        MainActivity activity = start(Fixtures.eventDateOnDay(2), 0);

        // Share wraps an ACTION_SEND carrying the app's store page link in a chooser.
        drawer(activity, R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.prinevik.android.mandontfapstreakbasedwallpaper",
                share.getStringExtra(Intent.EXTRA_TEXT));

        drawer(activity, R.id.support_us);
        // These links are checked by host only.
        assertEquals("www.patreon.com", shadowOf(activity).getNextStartedActivity().getData().getHost());
        drawer(activity, R.id.instagram_link);
        assertEquals("www.instagram.com", shadowOf(activity).getNextStartedActivity().getData().getHost());

        // Day 2's motivation link, counted.
        drawer(activity, R.id.DailyMotivation);
        assertEquals(Uri.parse("https://youtu.be/u4j2d7iLWsw"), shadowOf(activity).getNextStartedActivity().getData());
        assertEquals(1, Fixtures.prefs().getInt("motivation_count", 0));

        // Rate us: the store app when one takes market:// links, else the web page.
        drawer(activity, R.id.rate_us);
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "http://play.google.com/store/apps/details?id=com.prinevik.android.mandontfapstreakbasedwallpaper"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        drawer(activity, R.id.rate_us);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
        // Restored so that later intents start without a resolver.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // Wallpapers and Back close an open drawer; Back then asks to exit.
        DrawerLayout layout = activity.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is open at once.
        layout.openDrawer(GravityCompat.START, false);
        drawer(activity, R.id.wallpaper);
        settle(layout);
        assertFalse(layout.isDrawerOpen(GravityCompat.START));
        layout.openDrawer(GravityCompat.START, false);
        // Held to show that Back with the drawer open brings up no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.onBackPressed();
        settle(layout);
        assertFalse(layout.isDrawerOpen(GravityCompat.START));
        assertTrue(before == ShadowDialog.getLatestDialog());
        activity.onBackPressed();
        assertEquals("Are you sure you want to Exit?", Fixtures.message(ShadowDialog.getLatestDialog()));

        drawer(activity, R.id.exit);
        Fixtures.tapDialogButton(Fixtures.YES);
        assertEquals(1, Fixtures.nextStarted(activity, StartActivity.class).getIntExtra("close", 0));
        // Nothing else was started after the exit.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
