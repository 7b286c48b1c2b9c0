/*
 * Drives the main screen of a 90-day streak tracker whose state lives in one private
 * SharedPreferences file, chiefly an eventDate string that marks the end of the current window.
 * Each onResume works out today's day index from eventDate, builds the wallpaper grid from URL
 * lists held in memory, records milestone flags, picks the day's motivation link and starts a
 * one-second countdown in the drawer header. When the countdown finds eventDate passed, it writes
 * a fresh window and sets cycle2, which the next onResume reads to add a second cycle of tiles.
 * The relapse dialog rewrites eventDate and the per-day picks, then hands over to EditorActivity.
 */
package com.prinevik.android.mandontfapstreakbasedwallpaper;

import android.app.Notification;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.navigation.NavigationView;
import com.prinevik.android.mandontfapstreakbasedwallpaper.data.StreakContract;
import com.onesignal.OneSignal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Also acts as the drawer's item listener, so every navigation choice arrives in
 * onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Replaced by getdata on every resume and on the reload option, each time wrapping
     * list_wallpapers as it stands at that moment.
     */
    public CustomAdapter adapter;

    /*** Time related code ***/

    private TextView txtDay, txtHour, txtMinute, txtSecond,tvEventStart;
    /**
     * Used for every read and write of eventDate: in onResume, in the countdown and in the relapse
     * dialog. A stored string in another pattern fails to parse, which onResume treats as day 0
     * and the countdown as a skipped tick.
     */
    private String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Replaced in countDownStart after the old runnable is removed from it, so onStop always
     * removes from the handler that is current.
     */
    private Handler handler = new Handler();
    /**
     * The countdown tick built in countDownStart; it reposts itself every second until onStop or
     * the expiry branch removes it.
     */
    private Runnable runnable;
    /**
     * Whole days left until eventDate, floored. 89 - dayCount is the zero-based index of today
     * inside the window, so 80 days and some hours left gives index 9.
     */
    long dayCount;

    /**
     * Opened in onCreate before anything reads it; onResume and every dialog callback depend on it
     * being set.
     */
    SharedPreferences prefs = null;

    private RecyclerView recyclerView;

    ProgressDialog dialog;
    /**
     * Active network from the last onResume, or null when there is none. The reload menu option
     * reads this value as it stood at that resume.
     */
    NetworkInfo info;

    /**
     * Tiles handed to CustomAdapter, in display order from top-left.
     */
    private List<Custom_Items>list_wallpapers;
    /**
     * One URL per day from day 0 to day 90 (indices 0 to 90), then one locked image at index 91,
     * so its last element is the locked image.
     */
    private List<String>wallpaper_links;
    /**
     * Second-cycle tiles: the second candidate for each of days 0–4, then 20 copies of one image,
     * 25 entries in all.
     */
    private List<String>wallpaper_links_2;
    /**
     * Third candidate for each of days 0–4, five entries.
     */
    private List<String>wallpaper_links_3;
    /**
     * Pool of 11 locked images; one is picked at random on each resume.
     */
    private List<String>locked_wallpaper;

    /**
     * Indexed by today's day index; 104 entries, of which positions 0 to 89 are read while
     * dayCount stays within 0 to 89.
     */
    private List<String>motivation_links;

    /**
     * Scratch list holding the three candidates of one of days 0–4; it is cleared before the next
     * day's set is added.
     */
    private List<String>randomizer;
    /**
     * Scratch index, reused for the rotating candidate picks and for the random locked-image pick.
     */
    int randomCount;
    Random random;

    /**
     * streakID read once in onCreate; the relapse dialog uses it as the row id of the editor URI.
     */
    int currentID;

    /**
     * Motivation link for today, set in onResume and opened by the Daily Motivation drawer item.
     */
    String todaysLink;

    /**
     * Banner created in onCreate and released in onDestroy.
     */
    private AdView adView;

    /**
     * Kept between resumes so the next onResume can remove the old toggle from the drawer before
     * adding a new one.
     */
    private ActionBarDrawerToggle toggle;

    /**
     * Runs once per instance, before the first onResume. It starts the ad and push SDKs, loads
     * currentID, may open the relapse dialog at once when launched with extras, and attaches the
     * banner. The grid and the countdown are built in onResume instead, so they are refreshed on
     * every return to the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ads SDK is initialised here, before the AdView below is created and asked to load.
        AudienceNetworkAds.initialize(this);

        // Push setup: notifications that arrive while the app is in front are shown as system
        // notifications, and the device is unsubscribed once the user turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        notification =  new NotificationCompat.Builder(this);

        Bundle extras = getIntent().getExtras();
        // All streak state (eventDate, random0–4, cycle2, unlock flags, firstrun and the open
        // counters) is kept in this single private file; it has to be open before currentID and
        // onResume read from it.
        prefs = getSharedPreferences("com.example.android.mandontfapstreakbasedwallpaper", MODE_PRIVATE);

        // getInt falls back to 0 when no streakID has been stored; the relapse dialog turns 0 into
        // 1 before using it.
        currentID = prefs.getInt("streakID",0);

        // Any extras at all lead to the toast, but only relapsed == 1 opens the relapse dialog;
        // getInt returns 0 for a missing key, so other extras leave it closed.
        if (extras != null) {

            // The empty string only turns the int into text for the toast.
            Toast.makeText(MainActivity.this,"" + currentID,Toast.LENGTH_SHORT).show();

            if(extras.getInt("relapsed")==1){
                showRelapseAlertDialog();
            }
        }

        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container and add the ad view to it
        LinearLayout adContainer = findViewById(R.id.banner_container1_main_screen);
        // adContainer is null unless setContentView has already inflated activity_main, which is
        // why that call comes first in onCreate.
        adContainer.addView(adView);

        // For the test device
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");

        // Request an ad
        adView.loadAd();
    }

    /**
     * Rebuilds the whole screen each time it comes to the foreground, so a new day, a finished
     * window or a relapse written elsewhere shows without a restart. Every list is allocated anew
     * here, so repeated resumes do not stack a second copy of each tile.
     */
    @Override
    protected void onResume(){
        super.onResume();

        // Called before the first-run block below has stored eventDate. That is harmless, because
        // the runnable is posted with delay 0 and so runs only after onResume returns, when
        // eventDate has been written.
        countDownStart();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        dialog = new ProgressDialog(this);
        // Checked once per resume. Here the result only chooses a toast; the grid is built either
        // way.
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        info = connectivityManager.getActiveNetworkInfo();

        if(info!=null){
            Toast.makeText(this,"Loading..",Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(this,"No Internet Connection!",Toast.LENGTH_LONG).show();
        }


        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // Two tiles per row; setHasFixedSize tells the RecyclerView that its own size does not
        // depend on the adapter's contents.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));

        /***navigationView logic***/

        NavigationView navigationView = findViewById(R.id.nav_view);
        // The countdown TextViews sit in the drawer header, not in the main layout, so they are
        // looked up through header view 0.
        View hView =  navigationView.getHeaderView(0);

        txtDay =  hView.findViewById(R.id.txtDay);
        txtHour =  hView.findViewById(R.id.txtHour);
        txtMinute =  hView.findViewById(R.id.txtMinute);
        txtSecond =  hView.findViewById(R.id.txtSecond);
        tvEventStart =  hView.findViewById(R.id.tveventStart);

        navigationView.setNavigationItemSelectedListener(this);

        list_wallpapers = new ArrayList<>();
        wallpaper_links = new ArrayList<>();
        wallpaper_links_2 = new ArrayList<>();
        wallpaper_links_3 = new ArrayList<>();
        locked_wallpaper = new ArrayList<>();
        motivation_links = new ArrayList<>();

        randomizer = new ArrayList<>();


        //DAY_0

        randomizer.add("https://1.bp.blogspot.com/-Z0_AS-65yGU/XTa-u2o1-aI/AAAAAAAAp5c/UGuDJ5qv5w8a7aw00Yi_oDNsYIR2bXEVQCLcBGAs/s1600/Day0_1.png");//count0
        randomizer.add("https://1.bp.blogspot.com/-mKlchJQAVtQ/XTa-utk4ZkI/AAAAAAAAp5Y/kdyiS2u8OBAtB2OlQfxvuPyKg9hHkN2ygCLcBGAs/s1600/Day0_2.png");//count1
        randomizer.add("https://1.bp.blogspot.com/-8Qu7EnNwRk4/XTa-t4KgBqI/AAAAAAAAp5U/t-YBNyiNqp8MhvGJL60-GHglZV0s3sNgACLcBGAs/s1600/Day0_3.png");//count2

        // Days 0–4 each have three candidates. The stored index chooses the first-cycle tile and
        // getNextCount rotates to the other two, so the three lists receive three different
        // images: a stored 0 gives indices 0, 1 and 2, and a stored 2 gives 2, 0 and 1.
        randomCount = prefs.getInt("random0",0);//count0
        wallpaper_links.add(randomizer.get(randomCount));
        randomCount = getNextCount(randomCount);
        wallpaper_links_2.add(randomizer.get(randomCount));
        randomCount = getNextCount(randomCount);
        wallpaper_links_3.add(randomizer.get(randomCount));

        //DAY_1

        randomizer.clear();

        randomizer.add("https://1.bp.blogspot.com/-CEGtgbifvD0/XTa-2jeHspI/AAAAAAAAp6E/YMyLS94lFWQzdAUyNNjHJLpjZLFZ9Fb2wCLcBGAs/s1600/Day1_1.png");//count0
        randomizer.add("https://1.bp.blogspot.com/-3pbodS4a_Jk/XTa-2npUhPI/AAAAAAAAp6M/-loKhqV-5EsmhTdYhaOy2xA3NCdxMjajgCLcBGAs/s1600/Day1_2.png");//count1
        randomizer.add("https://1.bp.blogspot.com/-zMciVJ3ZM7E/XTa-357KbHI/AAAAAAAAp6Q/P5bjKsnfZ8Ee73r0MM6rk4dZ1RPcPN94wCLcBGAs/s1600/Day1_3.png");//count2

        // Default 1, so before any value is stored day 1 gives index 1 to the first list, 2 to the
        // second and 0 to the third.
        randomCount = prefs.getInt("random1",1);//count1
        wallpaper_links.add(randomizer.get(randomCount));
        randomCount = getNextCount(randomCount);
        wallpaper_links_2.add(randomizer.get(randomCount));
        randomCount = getNextCount(randomCount);
        wallpaper_links_3.add(randomizer.get(randomCount));

        //DAY_2

        randomizer.clear();

        randomizer.add("https://1.bp.blogspot.com/-R1E-3WmrJ88/XTa--NPgl1I/AAAAAAAAp7A/_cOli-YoN20gy0CF3NVbJw_qqMPTznf1QCLcBGAs/s1600/Day2_1.png");//count0
        randomizer.add("https://1.bp.blogspot.com/-H1tAUPt6mW4/XTa--rAJkeI/AAAAAAAAp7I/681rdg3VbXcFCK5uLBjc5HXqgkk2pzhXgCLcBGAs/s1600/Day2_3.png");//count1
        randomizer.add("https://1.bp.blogspot.com/-q0ojasXR2h0/XTa-9riR8sI/AAAAAAAAp68/gtbqsafjBCk1nW1xNnvneA1jGzBrnOUngCLcBGAs/s1600/Day2_2.png");//count2

        // Default 0 here, as for day 0.
        randomCount = prefs.getInt("random2",0);//count0
        wallpaper_links.add(randomizer.get(randomCount));
        randomCount = getNextCount(randomCount);
        wallpaper_links_2.add(randomizer.get(randomCount));
        randomCount = getNextCount(randomCount);
        wallpaper_links_3.add(randomizer.get(randomCount));

        //DAY_3
        randomizer.clear();

        randomizer.add("https://1.bp.blogspot.com/-iq54UbJ8ONY/XTa_D1axJ_I/AAAAAAAAp7w/WvsentHZTZ8DZrx_GaTix5d5u2s18xdiQCLcBGAs/s1600/Day3_1.png");//count0
        randomizer.add("https://1.bp.blogspot.com/-rcjSmNq1WgI/XTa_EW2U25I/AAAAAAAAp74/dCsTTc6DxvgpdwoL84ddEq_NDm42UPkaACLcBGAs/s1600/Day3_2.png");//count1
        randomizer.add("https://1.bp.blogspot.com/-Ij9BI6iRzcU/XTa_EUDZLqI/AAAAAAAAp70/1uEt5No_DE8ZAIopTXUqxKuwTyukn1SzgCLcBGAs/s1600/Day3_3.png");//count2

        // On the very first resume the default 1 applies, because the first-run block that stores
        // random3 runs later in this method; from the next resume on the stored value is used.
        randomCount = prefs.getInt("random3",1);//count1
        // Inserting at position 3 is the same as appending, because days 0–2 have already filled
        // indices 0–2; adding or removing one of those earlier adds would shift where this lands.
        wallpaper_links.add(3,randomizer.get(randomCount));
        randomCount = getNextCount(randomCount);
        wallpaper_links_2.add(randomizer.get(randomCount));
        randomCount = getNextCount(randomCount);
        wallpaper_links_3.add(randomizer.get(randomCount));

        //DAY_4
        randomizer.clear();

        randomizer.add("https://1.bp.blogspot.com/-ExnddJ26TX0/XTa_LyKlQhI/AAAAAAAAp8o/UtS0cs1uTScOZLEknarOH03yJlIg7eEVwCLcBGAs/s1600/Day4_1.png");//count0
        randomizer.add("https://1.bp.blogspot.com/-UyKzcuUiM0w/XTa_LRDE-uI/AAAAAAAAp8k/k3eU725_hfYk3c1mlgUQ62PbSHvgCmHJgCLcBGAs/s1600/Day4_2.png");//count1
        randomizer.add("https://1.bp.blogspot.com/-zIJVxnweWuI/XTa_Ouc1f0I/AAAAAAAAp8w/q6qmQPIwr34d5iTS-CDhVY0ukDoCRxQxQCLcBGAs/s1600/Day4_3.png");//count2

        // Default 1; after this day randomizer is no longer needed.
        randomCount = prefs.getInt("random4",1);//count1
        wallpaper_links.add(randomizer.get(randomCount));
        randomCount = getNextCount(randomCount);
        wallpaper_links_2.add(randomizer.get(randomCount));
        randomCount = getNextCount(randomCount);
        wallpaper_links_3.add(randomizer.get(randomCount));

        //DAY_5
        randomizer.clear();

        // From day 5 on each day has a single image appended straight to wallpaper_links, so a
        // list index equals the day number, from day 5 at index 5 up to day 90 at index 90.
        wallpaper_links.add("https://1.bp.blogspot.com/-D6pCAyg5AZk/XTa_YYj3tCI/AAAAAAAAp9g/Cf2Xa4p8HVICim6j9S_GQLzs28UgUwTHwCLcBGAs/s1600/Day5_1.png");

        //DAY_6 wallpaper
        wallpaper_links.add("https://1.bp.blogspot.com/-PbKw3ot2g38/XTa_ftJGcmI/AAAAAAAAp98/aEqYDsWLKUIwHrL0-0ZKgvMw0tw3IM3GACLcBGAs/s1600/Day6_1.png");

        //DAY_7 wallpaper
        wallpaper_links.add("https://1.bp.blogspot.com/-k8Dz0g3lXFI/XTa_hKECsgI/AAAAAAAAp-A/x5a_imQJUB8ntUmnx9IUMylmJ_iOSqOSQCLcBGAs/s1600/Day7_1.png");

        //DAY_8
        wallpaper_links.add("https://1.bp.blogspot.com/-ejpV27APGMw/XTa_i3IWVuI/AAAAAAAAp-M/tS91XDVvL1QZM00n-WqcQjBYRAbquUhMwCLcBGAs/s1600/Day8_1.png");

        //DAY_9 wallpaper
        wallpaper_links.add("https://1.bp.blogspot.com/-N7wS0kvqSQo/XTa_i-aUPhI/AAAAAAAAp-I/lHAtYuJxN2kIxTN7gaBhnfW-vN3E26g-ACLcBGAs/s1600/Day9_1.png");

        //DAY_10
        wallpaper_links.add("https://1.bp.blogspot.com/-z2NiLtLV8g0/XTa-vMosFoI/AAAAAAAAp5g/XDjnRJ0E760ruu4_GCirXBw1tCgoF1i2gCLcBGAs/s1600/Day10_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-5GYTO8YffHA/XTa-vjKoBDI/AAAAAAAAp5k/KFa0mrybP88-kggzzaycidJmbcMLuOq-QCLcBGAs/s1600/Day11_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-URfpxeFdf1s/XTa-x3BUPKI/AAAAAAAAp5w/9gVrzhgB4VISe2XdMoVqkOV0RlgqfSnlQCLcBGAs/s1600/Day12_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-eM8_p8Tbi1w/XTa-xDrGx9I/AAAAAAAAp5o/LBuJ_0YkeK0V1FEl5gbfytLdrpSTFT_4QCLcBGAs/s1600/Day13_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-2LxG5hNPTs4/XTa-x1rqngI/AAAAAAAAp5s/5hlJzZmz6rEjarYbMIGN2zcy60PSIW6pgCLcBGAs/s1600/Day14_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-DA3Iq0D6x9A/XTa-0h_0cXI/AAAAAAAAp6A/qXrEuG1KmAEuUFM5CxdLp0txjZPejVVygCLcBGAs/s1600/Day15_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-G1vtTiUTFnw/XTa-y26vu5I/AAAAAAAAp50/zb4X5eGK8mUMwBCs5QXaSy6lo8U97hmYQCLcBGAs/s1600/Day16_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-rNUm2i0-1Ns/XTa-z94k8QI/AAAAAAAAp54/RQqnGWfM89oet0es9NcynGRNrRq9ZJ0EACLcBGAs/s1600/Day17_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-IJcjw_hi3sk/XTa-0T0Ti-I/AAAAAAAAp58/DfF3KzSwUlgIFesKa72InZ8nzHALCiJ3gCLcBGAs/s1600/Day18_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-azr8xmILJJ4/XTa-2jg6oRI/AAAAAAAAp6I/FIpLMxCOqAcu-Lzqwjmo1VApq2Lor8G8gCLcBGAs/s1600/Day19_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-8WE8Q9dSQIQ/XTa-5DsuolI/AAAAAAAAp6g/ybRudVZRe5UhzJQZNS8kxoq6_nJ_MvTBACLcBGAs/s1600/Day20_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-EIwOD5hfGS4/XTa-4jKO-oI/AAAAAAAAp6U/xCxW0nubFCElGjfTkf6EHR6SSJ8oObjLQCLcBGAs/s1600/Day21_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-9gqldk4Zk1o/XTa-5C1QDxI/AAAAAAAAp6Y/4jyub5sI6CYxpqePeNFd3oHMJrcdQzOiQCLcBGAs/s1600/Day22_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-MT1Jqi6ra-s/XTa-5TKHmMI/AAAAAAAAp6c/6D08HNBVqKgqhUzTihrdIIrKJTRAleLHgCLcBGAs/s1600/Day23_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/--6_zaxOvDcM/XTa-6rgrh2I/AAAAAAAAp6k/CqEe79mIqn0KC06dAOCbqZAXEXZfcZtOwCLcBGAs/s1600/Day24_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-rFC0_M1t5WM/XTa-695x29I/AAAAAAAAp6o/u8uIrjtC5xYJYDCCkmT3ZXdT3Gqhlff1QCLcBGAs/s1600/Day25_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-ALTWkp3M2jE/XTa-7dtlQEI/AAAAAAAAp6s/3qKzMumL5hQ9CZZ_RP33rgf3zL-0mBrSwCLcBGAs/s1600/Day26_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-xOsWi1wEnvo/XTa-7pWA6VI/AAAAAAAAp6w/dVEwdplQ41UTK539f_D4jCwSJ1KB_6_ugCLcBGAs/s1600/Day27_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-ySFloLn8jsM/XTa-9BCx6SI/AAAAAAAAp64/YtfMlaVhhosAj6J7_-HiXBujGp7xRQl9QCLcBGAs/s1600/Day28_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-UfFxnBOVlLs/XTa-8MD9SAI/AAAAAAAAp60/_2Z3vG0ydwwqgTiSmZMzmdPaX3ZGXGKCACLcBGAs/s1600/Day29_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-QWv-h3EA4eg/XTa--u5It1I/AAAAAAAAp7E/UkeTbK-6IaYT2OKPhC2foVSlOlXU0nhtgCLcBGAs/s1600/Day30_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-jg0wjha2oWw/XTa--6VVUkI/AAAAAAAAp7M/uEl1Tt88Ay8Sa9_MLT3Vkj93DcYXx5WZQCLcBGAs/s1600/Day31_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-v3E48MTQ894/XTa-_P--y8I/AAAAAAAAp7Q/__LE_VT5R7oVMkQjBlUnKJmmVfBIpoz0gCLcBGAs/s1600/Day32_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-DE7lY-RKh_0/XTa-_tkcGrI/AAAAAAAAp7U/cRehza743v8OpelF0gxiHjIvASvxXAb2gCLcBGAs/s1600/Day33_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-e6BJHVW1sRw/XTa-_liAqYI/AAAAAAAAp7Y/ucfT3D4hSfsNHo3WLrb7-04CtbigUx8rACLcBGAs/s1600/Day34_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-xAeV_btsPhY/XTa_AOgeWSI/AAAAAAAAp7c/-WEAp3KEeeAuk0wWBPX0xaqp3dOh0ykBgCLcBGAs/s1600/Day35_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-tA8gtyGwCsw/XTa_A_jUpWI/AAAAAAAAp7o/ZymzRtA4qngH7VyqnerLc60Pr_L5Get6QCLcBGAs/s1600/Day36_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-51VGFspKJLA/XTa_A8z8a_I/AAAAAAAAp7k/wYBFX-rWiGMo1zRvKtQyFIPYDONpkyvtACLcBGAs/s1600/Day37_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-xQnXrnei-IQ/XTa_AwzVPkI/AAAAAAAAp7g/0NWeQrv4nWQCpdyQcZWZB2i7dLJQnywcACLcBGAs/s1600/Day38_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-hjLkdKObaWg/XTa_C51f3cI/AAAAAAAAp7s/N3wWhJCDHRYb5oNL_SX5B1N68Mz0mfJlgCLcBGAs/s1600/Day39_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-Ox1bYpdynl4/XTa_EzoIZtI/AAAAAAAAp78/hyjkXzaeZewSAO5ZO9tBWYoNayjC7IhggCLcBGAs/s1600/Day40_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-bzfNQ3KHYak/XTa_F-HAcgI/AAAAAAAAp8A/SjtHoaq040sGME3ubphBz8sNHjyPbKsGQCLcBGAs/s1600/Day41_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-klgJ2sx477k/XTa_GROO0LI/AAAAAAAAp8E/7OtxfD9iHZE4G5OibssiHJKY8wc__G2DwCLcBGAs/s1600/Day42_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-zhxzRSO1Fto/XTa_G53ekTI/AAAAAAAAp8M/NDlkvFJCFvkwMR8XlvO41ikzm8p7rhLLgCLcBGAs/s1600/Day43_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-fMhZy637tUw/XTa_G8lr3_I/AAAAAAAAp8I/juy5Elg7aGgGtRubB--ZFFlNFhlnDfoEACLcBGAs/s1600/Day44_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-XhJQXbhuelE/XTa_HSHMmZI/AAAAAAAAp8Q/HNON9rDkM3I3q01CxCmh-rAiXT0-qZU0QCLcBGAs/s1600/Day45_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-UjCmfUkjPis/XTa_IKHZ_sI/AAAAAAAAp8Y/m8pU7zbpD3Yt7hyZVv-BC0QPdqRHjz5zQCLcBGAs/s1600/Day46_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-7VgLjwvLEfg/XTa_H0k3gvI/AAAAAAAAp8U/2Rce-n6X6ZMgkKYgFNHChJI5JgftZsdCwCLcBGAs/s1600/Day47_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-KyQE098Xx6A/XTa_Ip1mLGI/AAAAAAAAp8c/BHkvEUL2czs56MJprDahgLOb9RA8GkhYgCLcBGAs/s1600/Day48_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-SI8T76lCv_Y/XTa_OSsWgWI/AAAAAAAAp80/7SmaOKYS1o0NJq5EeVN7Ry8WPhb9E1i_wCLcBGAs/s1600/Day49_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-56FnaLbGCr4/XTa_NArkXEI/AAAAAAAAp8s/mjk0xozzn-s0ICcu7SdNL8s2r2g6LsSmACLcBGAs/s1600/Day50_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-L76KOkHHvhw/XTa_OxcCigI/AAAAAAAAp84/nRwCk10I0A8Hoj3ZMM-S4xHlvpyIKw7MwCLcBGAs/s1600/Day51_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-lsU95Ux6ZnI/XTa_QDF1d_I/AAAAAAAAp88/jgG8D5azpOcaSqo9-MKAzuxZojR1p3j9gCLcBGAs/s1600/Day52_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-QzHb51-jSYA/XTa_RLGXKwI/AAAAAAAAp9E/QkdIHkExTTEIi0qRhwyMz22SgFg0vIUmQCLcBGAs/s1600/Day53_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-sdhWxlfoytw/XTa_RIPDWlI/AAAAAAAAp9A/CrwbPdtCtuQ03u7VKBYB6fbe3hAHtuQawCLcBGAs/s1600/Day54_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-co-7ypj14vs/XTa_ReDuLMI/AAAAAAAAp9I/OpSCWWAQph8PRO3QOi0IE5gIh8Tc6BbhQCLcBGAs/s1600/Day55_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-i1Wskqgxna4/XTa_SCY5B2I/AAAAAAAAp9M/V17FHid0srwG212uC_RaLiwgyDDWBS7DQCLcBGAs/s1600/Day56_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-WiHOe1zUJHQ/XTa_VOyPNmI/AAAAAAAAp9U/vPRXZVG9FeES1-vE4EwSoIrBV_KHYRpZgCLcBGAs/s1600/Day57_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-O2KfUqjFXAA/XTa_WBnDtsI/AAAAAAAAp9Y/w_dmjv2qWxsfbP1oGinzaN4lh5-LdmANQCLcBGAs/s1600/Day58_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-KTjJvCSVsg4/XTa_Uy7r2kI/AAAAAAAAp9Q/MbFHkg2wzMcC2JkKSnXrzzWbBl-anBE5wCLcBGAs/s1600/Day59_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-LhyuTVddk4g/XTa_Xw9-pCI/AAAAAAAAp9c/EQRgCUrOzUw225Wr4deoVdVnbgCnYzG1gCLcBGAs/s1600/Day60_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-salv9wcadh0/XTa_ZuafPCI/AAAAAAAAp9k/zNIdWOLKibIcQM2VxTIlusx-MdczcDr-wCLcBGAs/s1600/Day61_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-HlysAL3tbcg/XTa_ZouWZ7I/AAAAAAAAp9o/rw1zDDJj9Ywj8t9YszXY_lfGMBMg4MdpgCLcBGAs/s1600/Day62_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-Z1yGBBIb1gk/XTa_bP2fjCI/AAAAAAAAp9w/bGHl3xZTqyMkJbR2zY32l4i3EGBxWvEHACLcBGAs/s1600/Day63_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-Gla4WyAzMnQ/XTa_dJAAmwI/AAAAAAAAp94/rRpdjW8eRS4-OQbqh4BwcvuK6oKl5v_UgCLcBGAs/s1600/Day64_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-h9QOCin_vsE/XTbJ4FaDPNI/AAAAAAAAp-8/IsaxSxkWMAYQCrn0L8vAzSPOBZgJE6peQCLcBGAs/s1600/Day65_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-ovIABHwzLjQ/XTbDUChzzUI/AAAAAAAAp-w/11CrPQcQ4mkKQxH-u1dgBT6s0zwfw8j6QCLcBGAs/s1600/Day66_1.png");
        wallpaper_links.add("https://1.bp.blogspot.com/-WaRzZXjb3GI/XUUQEzWKEKI/AAAAAAAArEs/tAR53dm2BLQyxvLYoUOZdVdwrAl8GWbOgCLcBGAs/s1600/Day67_1.png");//67 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-lMZf4LQOijY/XUUQEzKA3NI/AAAAAAAArEw/bb2k0gN5s_IYvmyK0qqM3Of5XRrKq_pUgCLcBGAs/s1600/Day68_1.png");//68 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-mnk3LJWnPX0/XUUQFMJglGI/AAAAAAAArE0/NtUaRAYZQhw2rTztxecH70t7_SOwTlCDwCLcBGAs/s1600/Day69_1.png");//69 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-ix62NfMdEo0/XUUQHIxYByI/AAAAAAAArE8/0hFM7CI-920ZktM8UqgKfiSKmdY0oMutQCLcBGAs/s1600/Day70_1.png");//70 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-w4RkfX9yKdA/XUUQG5MHQ8I/AAAAAAAArE4/IWUy_V6QKF0O34fZ9rdEyIvQLR42AK4SQCLcBGAs/s1600/Day71_1.png");//71 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-ZGZZnRE7kZo/XUUQHXvPW3I/AAAAAAAArFA/00UbTUiTp7Qor2UyEAXpf6I4uk_zcz1kwCLcBGAs/s1600/Day72_1.png");//72 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-2f4JNdF1vkI/XUUQISV883I/AAAAAAAArFE/BRr_5Aqfx6IMIkaFoxnpLY_ujuLnPUGywCLcBGAs/s1600/Day73_1.png");//73 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-p4Cf7yBt3-k/XUUQIkx7MSI/AAAAAAAArFI/UFvuRhB-43kn4XpJmDJYl2yjKSP8A5fCwCLcBGAs/s1600/Day74_1.png");//74 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-OuwyloOzW0Q/XUUQJBYfDbI/AAAAAAAArFM/eYHJOtT3flwJEvDLd1er0oAaAN-eDhJ8gCLcBGAs/s1600/Day75_1.png");//75 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-gkWk--6dCWg/XUUQJzhYBeI/AAAAAAAArFQ/z-ihutC_X6MuVNzeW3lLkK1nBcq4Y5YJACLcBGAs/s1600/Day76_1.png");//76 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-N1TmI7w-J-A/XU1OND958YI/AAAAAAAAr30/tWNyDe1oJC0zQksPXMF0fXCxoN4QS5uAACLcBGAs/s1600/Day77_1.png");//77 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-bV36tGNBd88/XU1ONPJsEdI/AAAAAAAAr34/0JRlFbhN46s0V0V8ElEoacIMRhGzfDuQQCLcBGAs/s1600/Day78_1.png");//78 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-7nMd65yuMkk/XU1ONJpu-FI/AAAAAAAAr3w/FBaXEtxDaAUHXuBUjXUcnn07AOAzriaggCLcBGAs/s1600/Day79_1.png");//79 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-zIFABnecbkc/XU1OPDofx2I/AAAAAAAAr38/muwvVsvHdbI7OaYBnEOnqmXl72sLN0HXACLcBGAs/s1600/Day80_1.png");//80 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-K3uSXSpUFlo/XU1OQsdU03I/AAAAAAAAr4E/9U_KufR1C-UNmsWGE15K-Zz8VIbsOYeyQCLcBGAs/s1600/Day81_1.png");//81 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-l8rxKTREIWM/XU1OQRArDmI/AAAAAAAAr4A/OwuFf-ZT3n4mgUTNn1Op9bhIh3innWsXQCLcBGAs/s1600/Day82_1.png");//82 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-wW2o2h3HF5M/XU1OQ31HPwI/AAAAAAAAr4I/q0DTYbAQ8zMig5QxTczj_Z3GgXeXxDyWgCLcBGAs/s1600/Day83_1.png");//83 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-OXnQYSiJ70w/XVF0qeOgnyI/AAAAAAAAsSU/6sZ1yeSRr4AiAY0RLmkRFSiA1zO0UYxqQCLcBGAs/s1600/Day84_1.png");//84 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-Ca66cFUgtok/XVF0qOUIQjI/AAAAAAAAsSQ/ZsgQQl2dZlEZt4Hn1Tykagg2v7FcOaSNwCLcBGAs/s1600/Day85_1.png");//85 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-TAnWp0thChg/XVphNso2q8I/AAAAAAAAsok/HWmo-e5A1XsSDETZXYmFRiReWXwAk2EiACEwYBhgL/s1600/Day86_1.png");//86 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-3_f7s7iAjR0/XVphNH9ZYQI/AAAAAAAAsoY/C9LkVo347t0ZYoXTpXwj6w3UQxNRNLmGgCEwYBhgL/s1600/Day87_1.png");//87 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-sBW-j7phrKE/XVphNpKQ6GI/AAAAAAAAsog/GTjen14KPa4nbi4AUJpUaqz5uJPlmttLwCEwYBhgL/s1600/Day88_1.png");//88 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-_6pn0KkMkJg/XVphOkfsYSI/AAAAAAAAsok/mm1K1tyiJeYS6EDyBIM3YXg3aLAhf_eLgCEwYBhgL/s1600/Day89_1.png");//89 wallpaper added.
        wallpaper_links.add("https://1.bp.blogspot.com/-Cdij6dUqcXs/XVphOLQFtaI/AAAAAAAAsoc/pANmAaRXGi05iXoE08adcMDGLtv-kp3dgCEwYBhgL/s1600/Day90_1.png");//90 wallpaper added.

        // After the five day 0–4 entries come these 20 copies, for 25 in all. Second-cycle days
        // beyond index 24 reuse the last entry through the Math.min clamp further down.
        wallpaper_links_2.add("https://1.bp.blogspot.com/-CLJ3b2akZJo/XR5aVh48XyI/AAAAAAAApfk/-FYIOxijEPQQ3xXXU0i3yaScJasmhMAbACLcBGAs/s1600/update.png");
        wallpaper_links_2.add("https://1.bp.blogspot.com/-CLJ3b2akZJo/XR5aVh48XyI/AAAAAAAApfk/-FYIOxijEPQQ3xXXU0i3yaScJasmhMAbACLcBGAs/s1600/update.png");
        wallpaper_links_2.add("https://1.bp.blogspot.com/-CLJ3b2akZJo/XR5aVh48XyI/AAAAAAAApfk/-FYIOxijEPQQ3xXXU0i3yaScJasmhMAbACLcBGAs/s1600/update.png");
        wallpaper_links_2.add("https://1.bp.blogspot.com/-CLJ3b2akZJo/XR5aVh48XyI/AAAAAAAApfk/-FYIOxijEPQQ3xXXU0i3yaScJasmhMAbACLcBGAs/s1600/update.png");
        wallpaper_links_2.add("https://1.bp.blogspot.com/-CLJ3b2akZJo/XR5aVh48XyI/AAAAAAAApfk/-FYIOxijEPQQ3xXXU0i3yaScJasmhMAbACLcBGAs/s1600/update.png");
        wallpaper_links_2.add("https://1.bp.blogspot.com/-CLJ3b2akZJo/XR5aVh48XyI/AAAAAAAApfk/-FYIOxijEPQQ3xXXU0i3yaScJasmhMAbACLcBGAs/s1600/update.png");
        wallpaper_links_2.add("https://1.bp.blogspot.com/-CLJ3b2akZJo/XR5aVh48XyI/AAAAAAAApfk/-FYIOxijEPQQ3xXXU0i3yaScJasmhMAbACLcBGAs/s1600/update.png");
        wallpaper_links_2.add("https://1.bp.blogspot.com/-CLJ3b2akZJo/XR5aVh48XyI/AAAAAAAApfk/-FYIOxijEPQQ3xXXU0i3yaScJasmhMAbACLcBGAs/s1600/update.png");
        wallpaper_links_2.add("https://1.bp.blogspot.com/-CLJ3b2akZJo/XR5aVh48XyI/AAAAAAAApfk/-FYIOxijEPQQ3xXXU0i3yaScJasmhMAbACLcBGAs/s1600/update.png");
        wallpaper_links_2.add("https://1.bp.blogspot.com/-CLJ3b2akZJo/XR5aVh48XyI/AAAAAAAApfk/-FYIOxijEPQQ3xXXU0i3yaScJasmhMAbACLcBGAs/s1600/update.png");
        wallpaper_links_2.add("https://1.bp.blogspot.com/-CLJ3b2akZJo/XR5aVh48XyI/AAAAAAAApfk/-FYIOxijEPQQ3xXXU0i3yaScJasmhMAbACLcBGAs/s1600/update.png");
        wallpaper_links_2.add("https://1.bp.blogspot.com/-CLJ3b2akZJo/XR5aVh48XyI/AAAAAAAApfk/-FYIOxijEPQQ3xXXU0i3yaScJasmhMAbACLcBGAs/s1600/update.png");
        wallpaper_links_2.add("https://1.bp.blogspot.com/-CLJ3b2akZJo/XR5aVh48XyI/AAAAAAAApfk/-FYIOxijEPQQ3xXXU0i3yaScJasmhMAbACLcBGAs/s1600/update.png");
        wallpaper_links_2.add("https://1.bp.blogspot.com/-CLJ3b2akZJo/XR5aVh48XyI/AAAAAAAApfk/-FYIOxijEPQQ3xXXU0i3yaScJasmhMAbACLcBGAs/s1600/update.png");
        wallpaper_links_2.add("https://1.bp.blogspot.com/-CLJ3b2akZJo/XR5aVh48XyI/AAAAAAAApfk/-FYIOxijEPQQ3xXXU0i3yaScJasmhMAbACLcBGAs/s1600/update.png");
        wallpaper_links_2.add("https://1.bp.blogspot.com/-CLJ3b2akZJo/XR5aVh48XyI/AAAAAAAApfk/-FYIOxijEPQQ3xXXU0i3yaScJasmhMAbACLcBGAs/s1600/update.png");
        wallpaper_links_2.add("https://1.bp.blogspot.com/-CLJ3b2akZJo/XR5aVh48XyI/AAAAAAAApfk/-FYIOxijEPQQ3xXXU0i3yaScJasmhMAbACLcBGAs/s1600/update.png");
        wallpaper_links_2.add("https://1.bp.blogspot.com/-CLJ3b2akZJo/XR5aVh48XyI/AAAAAAAApfk/-FYIOxijEPQQ3xXXU0i3yaScJasmhMAbACLcBGAs/s1600/update.png");
        wallpaper_links_2.add("https://1.bp.blogspot.com/-CLJ3b2akZJo/XR5aVh48XyI/AAAAAAAApfk/-FYIOxijEPQQ3xXXU0i3yaScJasmhMAbACLcBGAs/s1600/update.png");
        wallpaper_links_2.add("https://1.bp.blogspot.com/-CLJ3b2akZJo/XR5aVh48XyI/AAAAAAAApfk/-FYIOxijEPQQ3xXXU0i3yaScJasmhMAbACLcBGAs/s1600/update.png");


        //randomizing locked picture
        locked_wallpaper.add("https://1.bp.blogspot.com/-vTCHJZukieQ/XVrSghuD5sI/AAAAAAAAsos/Ld6TnZm6fjECebL6HmiRUQg-fCUdkXZrwCLcBGAs/s1600/lock_1.png");
        locked_wallpaper.add("https://1.bp.blogspot.com/-vb-QvEnyIeI/XVrShbMRjqI/AAAAAAAAso4/1GrYBzFZNncKiWTbpURK6wn32x16UI29wCLcBGAs/s1600/lock_2.png");
        locked_wallpaper.add("https://1.bp.blogspot.com/-p6O2yzPn09M/XVrShzuktfI/AAAAAAAAso8/qrPyX_DUtUYJvvtswYcjKYxzJjQeHMBRwCLcBGAs/s1600/lock_3.png");
        locked_wallpaper.add("https://1.bp.blogspot.com/-7TEAXAyPaVQ/XVrciV_Z6_I/AAAAAAAAspw/OkRGqxcdb3oVNHH760TdDWYRmYKk2cfIwCLcBGAs/s1600/lock_4.png");
        locked_wallpaper.add("https://1.bp.blogspot.com/-CLNoU1Ga6Do/XVrSibtcjoI/AAAAAAAAspE/d1skZGan3q0lQRCTE_yb-24jPs-7A6qiwCLcBGAs/s1600/lock_5.png");
        locked_wallpaper.add("https://1.bp.blogspot.com/-frTdG5AjPmw/XVrSi6dtEPI/AAAAAAAAspM/m0bt7qz8d4swozmhPBpzccaDpFJX6wZXACLcBGAs/s1600/lock_6.png");
        locked_wallpaper.add("https://1.bp.blogspot.com/-KAS9G9VSRNo/XVrSi4fY3qI/AAAAAAAAspI/aAyGOUpO9FsJQeizPjo7m8axT20JYJnAwCLcBGAs/s1600/lock_7.png");
        locked_wallpaper.add("https://1.bp.blogspot.com/-TAXnxHU4SLQ/XVrSjDZQUHI/AAAAAAAAspQ/m30RMXltmpsD92xgGRJGaxcOBDl03xZuwCLcBGAs/s1600/lock_8.png");
        locked_wallpaper.add("https://1.bp.blogspot.com/-3UMsW-LFjwE/XVrSjq1sMGI/AAAAAAAAspU/Klzo5T4_FEs4_-S89NIWRYehAMenWfkFQCLcBGAs/s1600/lock_9.png");
        locked_wallpaper.add("https://1.bp.blogspot.com/-ky97nk5O8Fk/XVrSgxgA-1I/AAAAAAAAso0/Aw-IlB2X_sYyoo8V-9DcMvGJGsaThzoYQCLcBGAs/s1600/lock_10.png");
        locked_wallpaper.add("https://1.bp.blogspot.com/-iHgzcRGgJBs/XVrSgz54qOI/AAAAAAAAsow/CJqrt8mVww0a8khOMtnrsQywPAaVFf8ywCLcBGAs/s1600/lock_11.png");

        // The bound 11 matches the 11 locked images above, so the index stays within 0 to 10;
        // adding or removing an image means changing this bound too.
        random = new Random();
        randomCount = random.nextInt(11);//number of images
        // Appended after day 90, at index 91, where the last-tile line below reads it through
        // size() - 1.
        wallpaper_links.add(locked_wallpaper.get(randomCount));

        // Read by position only, so the order here is the order in which links are offered day by
        // day, and repeated entries are allowed.
        motivation_links.add("https://motivation-blog.example/what-to-do-after-a-nofap-relapse-get-yourself-back-on-the-track/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/1mhaup/arent_you_tired_of_all_this_fucking_shit/");
        motivation_links.add("https://youtu.be/u4j2d7iLWsw");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/15lrh7/16_habits_you_should_do_everyday_this_changed_my/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/4frxi8/the_reason_why_the_first_35_days_are_the_hardest/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/2hlqgl/if_you_fantasise_about_it_it_wont_happen/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/5vehix/if_you_continue_fapping/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/53k7t9/a_list_of_all_the_bullshit_you_tell_yourself/");
        motivation_links.add("https://yourbrainrebalanced.com/forum/index.php?threads/you-know-nofap-is-working-when.12235/page-2#post-211405");
        motivation_links.add("https://www.nofap.com/forum/index.php?threads/my-1-week-benefits-and-experiences.140996/");
        motivation_links.add("https://youtu.be/-oM6wDxaXI0");
        motivation_links.add("https://www.yourbrainonporn.com/rebooting-accounts/rebooting-accounts-page-2/age-22-from-college-stoner-to-medical-school-president-my-no-fap-journey/");
        motivation_links.add("https://youtu.be/SELWtQpcy1A");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/1ga25m/procrastination_one_more_cant_hurt/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/4aon2z/time_will_expose_you_as_a_fraud/");//post
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/4aon2z/time_will_expose_you_as_a_fraud/d12f9pv/?utm_source=share&utm_medium=web2x");//comment
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/8l06vc/my_darkest_secret/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/2mnjpi/hardtoexplain_yet_awesome_benefit_of_nofap/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/7axcam/hey_we_made_it_on_a_starter_pack/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/9bloct/promised_my_dying_grandpa_i_will_never_fap_again/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/ac206v/pls_dont_masturbate/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/a31lvx/i_made_this_to_help_with_the_brain_fog/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/3tzusy/relapsing_and_why_you_should_never_do_it/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://old.reddit.com/r/NoFap/comments/11pney/edging_is_100_fapping_stop_rationalizing/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/ay1vq5/found_this_to_be_particularly_telling/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/7fv9au/urge_fcker_list/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/2km5lu/my_personal_panic_button/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/316dwb/be_a_man_of_high_quality/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/4azwel/fk_your_symptoms_fk_your_urges_your_time_is_your/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/9s5om9/you_started_this_for_a_fucking_reason/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/1tejif/the_big_list_of_tips_tricks/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/68ywkx/learn_to_enjoy_the_horniness/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/8aw9w7/i_am_becoming_a_fucking_god/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/30fmw9/did_nofap_to_chase_girls_but_turns_out_girls_are/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/2dd8qh/if_you_cant_break_your_pmo_cycle_you_are_not/");
        motivation_links.add("https://www.nofap.com/forum/index.php?threads/not-today.136877/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/2ovf77/masterbate_with_the_world_around_you/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/6vj4hd/day_30_benefits/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/687zh5/if_youve_got_time_to_mindlessly_browse_the_web/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/2i5c1h/been_reading_the_forums_for_5_months_decided_to/");
        motivation_links.add("https://www.reddit.com/r/pornfree/comments/1aqlg3/i_dont_look_at_porn_i_made_one_change_took_me/");
        motivation_links.add("https://personal-blog.example/2013/12/30/life-wont-wait/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/5qrov0/benefits_and_strange_happenings/dd1xzrx?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.antidopamine.com/stop-porn/list-of-benefits/");
        motivation_links.add("https://incels.co/threads/nofap-45-days-report-srk-gtfih.89312/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/93dv52/youre_fighting_the_wrong_battle/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/c1pwze/the_last_post_you_should_read/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/bse3a3/nofap_is_not_about_avoid_fapping/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://coach-site.example/fight-two-wolves-inside/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/aw95or/youre_well_overdue/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/bzzaz1/better_a_hungry_beast_than_a_satisfied_sheep_why/");
        motivation_links.add("https://youtu.be/arj7oStGLkU");
        motivation_links.add("https://youtu.be/JAnNUhWJQI8");
        motivation_links.add("https://www.goodreads.com/quotes/537819-good-and-evil-both-increase-at-compound-interest-that-is");
        motivation_links.add("https://youtu.be/zHCzNqJ3Rwc");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/c1mdy0/55_days_tracking_everything_heres_what_i_learned/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/6luy7r/40_things_you_can_do_right_now/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/c9qmar/last_time_i_relapsed_after_230_days_and_now_im_at/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://youtu.be/tziqpdbpriY");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/cbw3wk/after_504_days_of_nofap_i_finally_got_a_girlfriend/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/5jk09q/met_a_man_who_had_abstained_from_porn_and/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/8rsmx1/guysnever_let_your_guard_downafter_114_days_im/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://youtu.be/nllZrOoxpzc");
        motivation_links.add("https://youtu.be/_HEnohs6yYw");
        motivation_links.add("https://youtu.be/WYP9AGtLvRg");
        motivation_links.add("https://zenhabits.net/early/");
        motivation_links.add("https://www.reddit.com/r/NoFap/comments/byjs29/read_this_when_considering_a_relapse/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/selfimprovement/comments/c42i6f/procrastination_is_not_a_time_management_problem/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/selfimprovement/comments/c1mppl/things_i_believe_are_strongly_correlated_to/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/selfimprovement/comments/c1wzot/11_hacks_to_boost_your_happiness_backed_by_science/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/selfimprovement/comments/a8za1q/friendly_reminder_to_you_and_to_me_life_can_be/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/selfimprovement/comments/5ovrqf/instead_of_thinking_go_run_in_the_morning_think/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/selfimprovement/comments/7z5zse/you_can_turn_your_entire_life_into_an_rpg_by/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/selfimprovement/comments/bk7wbe/even_if_you_have_a_long_way_to_go_you_should_be/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/selfimprovement/comments/856ym8/ask_yourself_this_tomorrow_would_i_be_glad_that/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/selfimprovement/comments/9g4bm5/things_that_happy_people_do/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/selfimprovement/comments/80pvwe/how_to_really_build_selfesteem_from_experience/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/selfimprovement/comments/80pvwe/how_to_really_build_selfesteem_from_experience/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/selfimprovement/comments/anfq0k/do_this_3minute_breathing_space_whenever_youre/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/GetMotivated/comments/7yryxu/image_found_a_note_from_2_months_ago_made_a_few/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/GetMotivated/comments/btn1z8/image_self_improvement/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/GetMotivated/comments/8b2r6y/image_never_give_up_on_healthy_habits/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/GetMotivated/comments/827hkv/image_i_saw_this_on_twitter_and_thought_this_is/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/GetMotivated/comments/bwijdy/image_guiding_your_way_out/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/GetMotivated/comments/7l65ku/image_get_practicing/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/GetMotivated/comments/ali7gz/image_brian_chesky_founder_and_ceo_of_airbnb/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/GetMotivated/comments/87rlc6/image_probably_one_of_the_most_inspiring_pieces/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/GetMotivated/comments/8ijkrr/imagetheres_hero_inside_everyone_of_us/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/GetMotivated/comments/9naoah/image_a_friendly_reminder_from_my_office_to_yours/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/GetMotivated/comments/9znhjn/image_youre_not_a_loser/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/GetMotivated/comments/6swi1q/image_do_the_thing/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://www.reddit.com/r/GetMotivated/comments/6hnsox/image_for_all_the_failures_disappointments_and/?utm_source=share&utm_medium=web2x");
        motivation_links.add("https://motivation-blog.example/what-to-do-after-a-nofap-relapse-get-yourself-back-on-the-track/");

        motivation_links.add("https://play.google.com/store/apps/details?id=com.prinevik.android.mandontfapstreakbasedwallpaper");
        motivation_links.add("https://play.google.com/store/apps/details?id=com.prinevik.android.mandontfapstreakbasedwallpaper");
        motivation_links.add("https://play.google.com/store/apps/details?id=com.prinevik.android.mandontfapstreakbasedwallpaper");
        motivation_links.add("https://play.google.com/store/apps/details?id=com.prinevik.android.mandontfapstreakbasedwallpaper");
        motivation_links.add("https://play.google.com/store/apps/details?id=com.prinevik.android.mandontfapstreakbasedwallpaper");
        motivation_links.add("https://play.google.com/store/apps/details?id=com.prinevik.android.mandontfapstreakbasedwallpaper");
        motivation_links.add("https://play.google.com/store/apps/details?id=com.prinevik.android.mandontfapstreakbasedwallpaper");
        motivation_links.add("https://play.google.com/store/apps/details?id=com.prinevik.android.mandontfapstreakbasedwallpaper");
        motivation_links.add("https://play.google.com/store/apps/details?id=com.prinevik.android.mandontfapstreakbasedwallpaper");
        motivation_links.add("https://play.google.com/store/apps/details?id=com.prinevik.android.mandontfapstreakbasedwallpaper");
        motivation_links.add("https://play.google.com/store/apps/details?id=com.prinevik.android.mandontfapstreakbasedwallpaper");
        

        // One formatter serves the parse below and the first-run write, so both use DATE_FORMAT in
        // the default locale. The stored string has no time zone, so it is read in the device's
        // current zone.
        final SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        Date now = new Date();

        Date eventDate;

        try {
            // A missing eventDate means no window has been stored yet, so one starting now is
            // assumed. It runs 90 days less one second so the floored count is 89, not 90:
            // 7,775,999,000 / 86,400,000 = 89.99, floored to 89, which gives day index 0.
            if (prefs.getString("eventDate",null) != null) {
                eventDate = sdf.parse(prefs.getString("eventDate",null));
            } else {
                //set up current time plus 90 days (7776000000 ms), less one second
                eventDate = new Date(now.getTime() + 7776000000L - 1000L);
            }
            // Once the event date has passed, dayCount is forced to 0. That makes 89 - dayCount
            // equal 89 below, so every daily wallpaper, every milestone and the last motivation index are used.
            if (!now.after(eventDate)) {
                // Example: 80 days and 5 hours left is 6,930,000,000 ms, which floors to dayCount
                // 80, giving day index 89 - 80 = 9.
                long duration = eventDate.getTime() - now.getTime();
                // The divisor is computed in int arithmetic as 86,400,000, well inside int range,
                // and duration itself is a long.
                dayCount = duration / (1000 * 60 * 60 * 24);//number of days left until the event date
            } else {
                dayCount=0;
            }

            // Milestone flags, set once the day index reaches 5, 15, 30, 45, 60, 75 and 89 (index
            // 89 > 88). They are only written as 1 and nothing in this class clears them. With
            // index 9, only unlock05 is written.
            if (89L - dayCount > 4) {
                prefs.edit().putInt("unlock05",1).apply();
            }
            if (89L - dayCount > 14) {
                prefs.edit().putInt("unlock15",1).apply();
            }
            if (89 - dayCount > 29) {
                prefs.edit().putInt("unlock30",1).apply();
            }
            if (89 - dayCount > 44) {
                prefs.edit().putInt("unlock45",1).apply();
            }
            if (89 - dayCount > 59) {
                prefs.edit().putInt("unlock60",1).apply();
            }
            if (89 - dayCount > 74) {
                prefs.edit().putInt("unlock75",1).apply();
            }
            if (89 - dayCount > 88) {
                prefs.edit().putInt("unlock90",1).apply();
            }

        } catch (ParseException e) {
            // The stack trace goes to the log and the method goes on with the fallback below.
            e.printStackTrace();
            // An unreadable eventDate is taken like a missing one: day 0 of a new window.
            dayCount = 89;
        }

        // Shows days 0 through today inclusive, so index 9 gives 10 tiles, with today's tile last
        // before the locked one. With dayCount 89, only the day-0 tile appears.
        for(int i=0;i<=(89-dayCount);i++) {
            list_wallpapers.add(i, new Custom_Items(wallpaper_links.get(i)));
        }

        // The countdown sets cycle2 once a window runs out, so from the second window on the grid
        // holds the full first cycle plus the new cycle's days so far.
        if(prefs.getInt("cycle2", 0)==1){

            // The partial first-cycle tiles added just above are dropped and replaced by the
            // complete cycle.
            list_wallpapers.clear();

            // All 91 first-cycle day tiles, indices 0 to 90; the locked image at index 91 is left
            // out here and appended once at the end.
            for(int i=0;i<=90L;i++) {
                list_wallpapers.add(i,new Custom_Items(wallpaper_links.get(i)));
            }

            // Each add(i, ...) inserts at position i and pushes the first-cycle tiles further
            // back, so the newest cycle appears first. Days past the end of wallpaper_links_2
            // repeat its last entry, the update image.
            for(int i=0;i<=(89-dayCount);i++) {
                // Example: at day index 30, wallpaper_links_2 has only 25 entries, so Math.min
                // picks entry 24.
                list_wallpapers.add(i, new Custom_Items(wallpaper_links_2.get(Math.min(i, wallpaper_links_2.size() - 1))));
            }
        }

        // dayCount is a long and is cast for get. With dayCount from 0 to 89 the index runs from 0
        // to 89; after the catch, dayCount 89 gives index 0.
        todaysLink = motivation_links.get(89-(int)dayCount);
        
        list_wallpapers.add(list_wallpapers.size(),new Custom_Items(wallpaper_links.get(wallpaper_links.size()-1)));//the locked wallpaper is always shown last.

        // Runs after every list step above, since the new adapter takes list_wallpapers as it is
        // at this point.
        getdata();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle of the last resume is replaced, not kept beside the new one.
        drawer.removeDrawerListener(toggle);
        // Binds the toolbar's menu icon to opening and closing the drawer.
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Puts the toolbar icon in step with whether the drawer is open right now.
        toggle.syncState();

        // First run: show help and initialise the streak
        if (prefs.getBoolean("firstrun", true)) {

            // Shows the same help text as the Help menu item, once, on the first resume.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Help");
            builder.setMessage("It's easy. All you have to do is to abstain from PMO i.e Porn, Masturbation and Orgasms for rewiring your brain and a complete reboot of your lifestyle.\n\nIn this life transforming journey of yours, we are glad to be your companion, who will motivate and guide you along the way.\n\nAfter every successful day of no PMO, you will be rewarded with a new wallpaper as token of your streak which we expect you to set as your background with pride.\n\nBut there's only one rule that if, in case, you fail to abstain from P, M or O ; you will have to hit 'Relapse' button and reset your streak, but this time more stronger than ever before.\n\nThat's it. See you in the next realm.");
            builder.setPositiveButton("Alright!", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(getApplicationContext(), "Feel free to contact us.", Toast.LENGTH_SHORT).show();
                }
            });
            builder.setNegativeButton("More info", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // Opens the guide video in whichever app handles the link; with none
                        // available, the catch shows a toast instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/pY56OgDFtCY")));
                        Toast.makeText(getApplicationContext(), "Loading: 'How to' guide", Toast.LENGTH_SHORT).show();
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "search for @sample_account on ig", Toast.LENGTH_LONG).show();
                    }
                }
            });
            builder.create().show();

            // Unlike the fallback above, the stored window is a full 90 days. The next resume
            // reads it after some time has passed, so the floor there is 89 and the day index is
            // 0.
            prefs.edit().putString("eventDate", sdf.format(new Date(new Date().getTime() + 7776000000L))).apply();

            // Day 0–4 candidate seeds read by the loaders above from the next resume on.
            prefs.edit().putInt("random0",0).apply();
            prefs.edit().putInt("random1",1).apply();
            prefs.edit().putInt("random2",0).apply();
            prefs.edit().putInt("random3",0).apply();
            prefs.edit().putInt("random4",1).apply();

            // cycle2 starts at 0, so the first window shows first-cycle tiles only.
            prefs.edit().putInt("cycle2",0).apply();

            // Cleared last, after eventDate and the seeds are stored, so this block does not run
            // again.
            prefs.edit().putBoolean("firstrun", false).apply();
        }
    }

    /**
     * Removes the runnable of the last call, then replaces the handler, so only the runnable
     * posted here is left for onStop to remove.
     */
    public void countDownStart() {
        handler.removeCallbacks(runnable);
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Reposts itself before doing any work, so a tick that fails and ends in the catch
                // still leaves the next tick scheduled.
                handler.postDelayed(this, 1000);
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

                    // Read fresh on every tick, so a new eventDate written by the relapse dialog
                    // or by the expiry branch takes effect within a second. A missing value makes
                    // parse fail, and the catch skips that tick.
                    Date event = sdf.parse(prefs.getString("eventDate",null));
                    Date currentDate = new Date();

                    if (!currentDate.after(event)) {
                        long diff = event.getTime() - currentDate.getTime();
                        // Example: diff 90,061,000 ms gives 1 day; 3,661,000 left gives 1 hour;
                        // 61,000 left gives 1 minute; the 1,000 left gives 1 second.
                        long days = diff / (24 * 60 * 60 * 1000);
                        diff -= days * (24 * 60 * 60 * 1000);
                        long hours = diff / (60 * 60 * 1000);
                        diff -= hours * (60 * 60 * 1000);
                        long minutes = diff / (60 * 1000);
                        diff -= minutes * (60 * 1000);
                        long seconds = diff / 1000;
                        // Each field is zero-padded to two digits, so 9 days shows as 09.
                        txtDay.setText(String.format(Locale.getDefault(), "%02d", days));
                        txtHour.setText(String.format("%02d", hours));
                        txtMinute.setText(String.format("%02d", minutes));
                        txtSecond.setText(String.format("%02d", seconds));
                    } else {
                        // The window is over: the header shows the closing message and a zeroed
                        // clock.
                        tvEventStart.setVisibility(View.VISIBLE);
                        tvEventStart.setText("Glory is all yours.");
                        txtDay.setText("00");
                        txtHour.setText("00");
                        txtMinute.setText("00");
                        txtSecond.setText("00");
                        // The repost made at the top of this run is still pending, so it is
                        // removed here. The countdown then stays stopped until the next
                        // countDownStart, that is the next onResume.
                        handler.removeCallbacks(runnable);
                        // Opens a new 90-day window from now and flags cycle2. The grid reflects
                        // this only on the next onResume, since the tile list is built there.
                        prefs.edit().putString("eventDate",new SimpleDateFormat(DATE_FORMAT).format(new Date(new Date().getTime() + 7776000000L))).apply();

                        prefs.edit().putInt("cycle2",1).apply();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        handler.postDelayed(runnable, 0);
    }

    @Override
    protected void onDestroy() {
        // The banner view is released before the activity itself is torn down.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the ticks while the screen is not visible; countDownStart in the next onResume
        // posts a new runnable.
        handler.removeCallbacks(runnable);
    }

    /**
     * Builds a fresh adapter over the current list instead of notifying the old one, so the grid
     * is fully rebound each time this is called.
     */
    private void getdata(){
            adapter = new CustomAdapter(list_wallpapers,this);
            recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only with the drawer shut does it ask about exiting.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to Exit?");
            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(MainActivity.this,"Stay committed!",Toast.LENGTH_SHORT).show();

                    // With FLAG_ACTIVITY_CLEAR_TOP, if StartActivity is already in the task, the
                    // activities above it, this one among them, are finished and it receives this
                    // intent; close = 1 is the extra for it to act on.
                    Intent intent = new Intent(getApplicationContext(), StartActivity.class);
                    intent.putExtra("close", 1);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                }
            });

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Declining only shows a toast; the screen stays as it is.
                    Toast.makeText(MainActivity.this,"Good move!",Toast.LENGTH_SHORT).show();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The items are tested with separate ifs; ids are distinct, so at most one branch runs for
        // a given item.
        int id = item.getItemId();

        if (id == R.id.action_help) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Help");
            builder.setMessage("It's easy. All you have to do is to abstain from PMO i.e Porn, Masturbation and Orgasms for rewiring your brain and a complete reboot of your lifestyle.\n\nIn this life transforming journey of yours, we are glad to be your companion, who will motivate and guide you along the way.\n\nAfter every successful day of no PMO, you will be rewarded with a new wallpaper as token of your streak which we expect you to set as your background with pride.\n\nBut there's only one rule that if, in case, you fail to abstain from P, M or O ; you will have to hit 'Relapse' button and reset your streak, but this time more stronger than ever before.\n\nThat's it. See you in the next realm.");
            builder.setPositiveButton("Alright!", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(getApplicationContext(), "Feel free to contact us.", Toast.LENGTH_SHORT).show();
                }
            });
            builder.setNegativeButton("More info", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // Same guide link and fallback toast as in the first-run help dialog.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/pY56OgDFtCY")));
                        Toast.makeText(getApplicationContext(), "Loading: 'How to' guide", Toast.LENGTH_SHORT).show();
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "search for @sample_account on ig", Toast.LENGTH_LONG).show();
                    }
                }
            });
            builder.create().show();
        }
        if (id == R.id.action_about) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The text comes from the privacy_message string resource.
            builder.setMessage(R.string.privacy_message);
            builder.setPositiveButton("Alright!", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(getApplicationContext(),"Feel free to contact us.",Toast.LENGTH_SHORT).show();
                }
            });
            builder.create().show();
        }
        if (id == R.id.action_exit) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to Exit?");
            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(MainActivity.this,"Stay committed!",Toast.LENGTH_SHORT).show();

                    // Same exit path as the back button: StartActivity with close = 1 and
                    // FLAG_ACTIVITY_CLEAR_TOP.
                    Intent intent = new Intent(getApplicationContext(), StartActivity.class);
                    intent.putExtra("close", 1);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(MainActivity.this,"Good move!",Toast.LENGTH_SHORT).show();
                }
            });
            builder.create().show();
        }
        if (id == R.id.action_search) {
            // Reload: this instance finishes and a new one starts from the same intent, so
            // onCreate and onResume rebuild everything. getdata then runs on the finishing
            // instance, using info from its last resume.
            finish();
            startActivity(getIntent());
            if(info!=null){
                getdata();
            }else{
                Toast.makeText(MainActivity.this,"Internet Not Connected!",Toast.LENGTH_SHORT).show();
            }

        }
        // The superclass result is returned for every item, handled or not.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Each case does its own work and breaks; true is returned for all of them, which marks
        // the chosen item as selected in the drawer.
        switch (item.getItemId()){

            case R.id.exit:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Are you sure you want to Exit?");
                builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(MainActivity.this,"Stay committed!",Toast.LENGTH_SHORT).show();

                        // Same exit path as the back button: StartActivity with close = 1 and
                        // FLAG_ACTIVITY_CLEAR_TOP.
                        Intent intent = new Intent(getApplicationContext(), StartActivity.class);
                        intent.putExtra("close", 1);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(MainActivity.this,"Good move!",Toast.LENGTH_SHORT).show();
                    }
                });
                builder.create().show();

                break;
            case R.id.share:
                // Shares the store page of this package as plain text through the system chooser.
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                String shareBody = "http://play.google.com/store/apps/details?id="+getPackageName();
                share.putExtra(android.content.Intent.EXTRA_SUBJECT,"Your Body Here");
                share.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(share,"share Using"));
                break;
            case R.id.support_us:

                try{
                    // With no app to open the link, the catch shows a toast instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.patreon.com/sample_account")));
                }catch (ActivityNotFoundException e){
                    Toast.makeText(MainActivity.this,"With your 5 star review.",Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.instagram_link:

                InstaLink();
                break;

            case R.id.accomplishments:

                Intent accomplishmentsIntent = new Intent(this, AccomplishmentsActivity.class);
                startActivity(accomplishmentsIntent);
                break;

            case R.id.streakJournal:
                Intent catalogIntent = new Intent(this, CatalogActivity.class);
                startActivity(catalogIntent);
                break;

            case R.id.streak_analysis:
                // Counts each visit to the analysis screen before opening it; the key is kept in
                // prefs so the count survives restarts.
                int analysis_count = prefs.getInt("analysis_count", 0) + 1;
                prefs.edit().putInt("analysis_count", analysis_count).apply();
                startActivity(new Intent(this,StreakAnalysis.class));//Intent to streak analysis
                break;

            case R.id.relapse_analysis:
                // Also adds to analysis_count, the same key as the streak-analysis item, so one
                // counter covers both screens.
                int relapse_count = prefs.getInt("analysis_count", 0) + 1;
                prefs.edit().putInt("analysis_count", relapse_count).apply();
                startActivity(new Intent(this,RelapseAnalysis.class));//Intent to RelapseAnalysis
                break;

            case R.id.DailyMotivation:
                // Counts each open of the day's link; todaysLink is the value set by the last
                // onResume.
                int count = prefs.getInt("motivation_count", 0) + 1;
                prefs.edit().putInt("motivation_count", count).apply();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(todaysLink)));
                break;

            case R.id.relapse:
                showRelapseAlertDialog();
                break;

            case R.id.rate_us:

                rateMe();
                break;

            case R.id.wallpaper:
                // Wallpaper is this screen, so the item only closes the drawer.
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                break;
        }
        return true;
    }

    /**
     * Opens the profile in whatever app handles the link; if none is installed, a toast names the
     * handle instead.
     */
    public void InstaLink(){
        try{
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.instagram.com/sample_account/")));
            Toast.makeText(getApplicationContext(),"Loading: Dank memes",Toast.LENGTH_SHORT).show();
        }catch(ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(),"search for @sample_account on ig",Toast.LENGTH_LONG).show();
        }
    }

    public void rateMe(){
        // Tries the market: scheme first, which only a store app handles; if none does, the catch
        // opens the web store page built from the package name.
        Uri uri = Uri.parse("market://details?id=com.prinevik.android.mandontfapstreakbasedwallpaper");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try{
            startActivity(goToMarket);
        }catch(ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Confirming resets the window and draws new day 0–4 picks, then closes this screen and opens
     * EditorActivity on the current streak's row with relapsed = 1. Declining changes nothing but
     * a toast.
     */
    public void showRelapseAlertDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("This will erase your progress so far, are you sure want to reset?");
        builder.setPositiveButton("Yes, I'll come back stronger!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Toast.makeText(getApplicationContext(),"Don't binge!!",Toast.LENGTH_SHORT).show();
                // A full 90-day window from now; the next onResume floors it to dayCount 89, day
                // index 0.
                prefs.edit().putString("eventDate", new SimpleDateFormat(DATE_FORMAT).format(new Date(new Date().getTime() + 7776000000L))).apply();

                random = new Random();
                // Each pick is 0, 1 or 2, one of the three candidates for that day; getNextCount
                // rotates from it to fill the other two lists.
                randomCount = random.nextInt(3);
                prefs.edit().putInt("random0", randomCount).apply();

                randomCount = random.nextInt(3);
                prefs.edit().putInt("random1", randomCount).apply();

                randomCount = random.nextInt(3);
                prefs.edit().putInt("random2", randomCount).apply();

                randomCount = random.nextInt(3);
                prefs.edit().putInt("random3", randomCount).apply();

                randomCount = random.nextInt(3);
                prefs.edit().putInt("random4", randomCount).apply();

                randomCount = random.nextInt(3);
                prefs.edit().putInt("random5", randomCount).apply();

                // finish runs before the editor starts, so this screen is not left beneath it; the
                // new window and picks are already stored for when the main screen is shown again.
                finish();
                Intent intent = new Intent(getApplicationContext(), EditorActivity.class);
                // A streakID of 0 becomes 1 before it is used as the row id.
                if(currentID==0){
                    currentID++;
                }
                // The row id is appended to the streak table's content URI, and relapsed = 1 is
                // the extra for EditorActivity to read.
                intent.setData(ContentUris.withAppendedId(StreakContract.StreakEntry.CONTENT_URI,currentID));
                intent.putExtra("relapsed",1);
                startActivity(intent);
            }
        });

        builder.setNegativeButton("Nah, just kidding!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(getApplicationContext(),"Don't peek!!",Toast.LENGTH_SHORT).show();
            }
        });
        builder.create().show();
    }

    NotificationCompat.Builder notification;
    /**
     * Builds a platform notification titled Congratulations with the given text and the launcher
     * icon. It is only built and returned here, not posted.
     */
    private Notification getNotification(String content){
        Notification.Builder builder = new Notification.Builder(this);
        builder.setContentTitle("Congratulations!");
        builder.setContentText(content);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        return builder.build();
    }

    /**
     * Rotates a candidate index through 0 → 1 → 2 → 0, and any value outside 0 to 2 maps to 0.
     * Applied twice from a start in 0 to 2, it gives the other two indices, for example 1 → 2 → 0.
     */
    private int getNextCount(int previous_count){

        if(previous_count == 2){
            return 0;
        }else if(previous_count == 1){
            return 2;
        }else if(previous_count == 0){
            return 1;
        }else {
            return 0;
        }
    }
}
