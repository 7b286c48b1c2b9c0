/*
 * Shows how often each relapse reason was recorded, as one pie chart covering all stored streaks.
 * onCreate sets up a banner and an interstitial ad and may show a notice dialog based on the
 * stored streakID. It then starts a CursorLoader. onLoadFinished sums sixteen reason columns
 * across every row and passes the totals, with their labels, to setupPieChart. The sixteen int
 * fields carry those totals between the two steps and are reset on each load, while Back and Up
 * both start MainActivity.
 */
package com.prinevik.android.mandontfapstreakbasedwallpaper;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.prinevik.android.mandontfapstreakbasedwallpaper.data.StreakContract;

import java.util.ArrayList;
import java.util.List;

public class RelapseAnalysis extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    PieChart pieChart;

    Legend legend;

    /**
     * Running totals per reason, filled by onLoadFinished; each is the sum of one cursor column
     * over all rows, kept in the same order as the label array built from them.
     */
    int ig,porn,movie,depression,frustration,song,friends,women,urge,crush,NSFW,loneliness,girlfriend,lifeStyle,commitment,other;

    private AdView adView;

    private InterstitialAd interstitialAd;

    SharedPreferences prefs;

    /**
     * Id passed to initLoader; onCreateLoader ignores its id argument, so this value only names
     * the single loader.
     */
    private static final int STREAK_LOADER = 0;



    /**
     * Slice colors, applied by index to the pie entries in order; the chart receives sixteen
     * entries, so only the first sixteen colors here are used.
     */
    public static final int[] COLORFUL_COLORS_RG = {
            ColorTemplate.rgb("#de425b"),
            ColorTemplate.rgb("#003f5c"),
            ColorTemplate.rgb("#e55a52"),
            ColorTemplate.rgb("#2f4b7c"),
            ColorTemplate.rgb("#e8724b"),
            ColorTemplate.rgb("#665191"),
            ColorTemplate.rgb("#e8894a"),
            ColorTemplate.rgb("#a05195"),
            ColorTemplate.rgb("#e59e4d"),
            ColorTemplate.rgb("#d45087"),
            ColorTemplate.rgb("#e1b357"),
            ColorTemplate.rgb("#ff7c43"),
            ColorTemplate.rgb("#dbc667"),
            ColorTemplate.rgb("#f95d6a"),
            ColorTemplate.rgb("#babe62"),
            ColorTemplate.rgb("#00876c"),
            ColorTemplate.rgb("#99b561"),
            ColorTemplate.rgb("#6aaa96"),
            ColorTemplate.rgb("#79ab62"),
            ColorTemplate.rgb("#aecdc2"),
            ColorTemplate.rgb("#59a065"),
            ColorTemplate.rgb("#f1f1f1"),
            ColorTemplate.rgb("#389469"),
            ColorTemplate.rgb("#f0b8b8"),
            ColorTemplate.rgb("#488f31"),
            ColorTemplate.rgb("#e67f83"),
    };




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relapse_analysis);

        getSupportActionBar().setTitle("Relapse Analysis");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adView = new AdView(this, "RELAPSE_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container6_relapse_analysis);
        adContainer.addView(adView);
        AdSettings.addTestDevice("TEST_DEVICE_HASH");
        adView.loadAd();


        AdSettings.addTestDevice("TEST_DEVICE_HASH");

        // The interstitial starts loading here, but it is shown only from the listener below, and
        // that listener is attached only when unlock15 is 1.
        interstitialAd = new InterstitialAd(this, "RELAPSE_INTERSTITIAL_PLACEMENT_ID");

        interstitialAd.loadAd();


        // Same preferences file that StartActivity reads, so streakID here is the same value that
        // screen uses as the current streak id.
        prefs= getSharedPreferences("com.example.android.mandontfapstreakbasedwallpaper",MODE_PRIVATE);

        // A streakID of 1 is read as no relapse recorded yet, so the dialog says the chart fills
        // in later; any other value, including the default 0, skips the dialog.
        if(prefs.getInt("streakID",0)==1){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage("This section will come into action after your first relapse.");

            builder.setPositiveButton("Alright!", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    Toast.makeText(RelapseAnalysis.this.getApplicationContext(), "We wish that won't happen \uD83D\uDE09 ",Toast.LENGTH_SHORT).show();

                }


            });



            builder.create().show();
        }

        // When unlock15 is 1, the interstitial is shown as soon as it finishes loading; otherwise
        // it still loads, but this code never shows it.
        if(prefs.getInt("unlock15",0)==1) {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d("ad", "Interstitial ad is loaded and ready to be displayed!");
                    // Show the ad
                    interstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });
        }

        pieChart = findViewById(R.id.pie_chart);
        // Results arrive in onLoadFinished, which builds the chart, so pieChart must be assigned
        // before this call.
        getLoaderManager().initLoader(STREAK_LOADER, null, this);



    }

    @Override
    protected void onDestroy() {
        // Both ads were created in onCreate and are released here before the activity goes away.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up opens MainActivity through a new intent and returns true to report the navigation as
        // handled.
        Intent startMain =new Intent(RelapseAnalysis.this,MainActivity.class);
        startActivity(startMain);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back also opens MainActivity; super.onBackPressed is not called, so the default back
        // handling does not finish this activity.
        Intent startMain =new Intent(RelapseAnalysis.this,MainActivity.class);
        startActivity(startMain);
        return;
    }



    /**
     * Builds one slice per reason, pairing yData[i] with label xData[i] for i from 0 to 15; both
     * arrays need at least sixteen elements or indexing throws ArrayIndexOutOfBoundsException.
     * Totals of zero still become entries.
     */
    private void setupPieChart(int[] yData , String[] xData) {

        List<PieEntry> pieEntries=new ArrayList<>();
        pieEntries.add(new PieEntry(yData[0],xData[0]));
        pieEntries.add(new PieEntry(yData[1],xData[1]));
        pieEntries.add(new PieEntry(yData[2],xData[2]));
        pieEntries.add(new PieEntry(yData[3],xData[3]));
        pieEntries.add(new PieEntry(yData[4],xData[4]));
        pieEntries.add(new PieEntry(yData[5],xData[5]));
        pieEntries.add(new PieEntry(yData[6],xData[6]));
        pieEntries.add(new PieEntry(yData[7],xData[7]));
        pieEntries.add(new PieEntry(yData[8],xData[8]));
        pieEntries.add(new PieEntry(yData[9],xData[9]));
        pieEntries.add(new PieEntry(yData[10],xData[10]));
        pieEntries.add(new PieEntry(yData[11],xData[11]));
        pieEntries.add(new PieEntry(yData[12],xData[12]));
        pieEntries.add(new PieEntry(yData[13],xData[13]));
        pieEntries.add(new PieEntry(yData[14],xData[14]));
        pieEntries.add(new PieEntry(yData[15],xData[15]));


        PieDataSet pieDataSet=new PieDataSet(pieEntries,"Relapses");
        pieDataSet.setColors(COLORFUL_COLORS_RG);

        PieData pieData=new PieData(pieDataSet);

        pieChart.setNoDataText("Will be generated after your first relapse.");
        pieChart.setData(pieData);
        pieChart.animateY(1000);

        // A description with empty text keeps the chart from drawing any description label in its
        // corner.
        Description description=new Description();
        description.setText("");
        description.setTextSize(30);
        pieChart.setDescription(description);



        // The legend is stacked vertically at the right edge, centred, listing each reason label
        // next to its slice color.
        legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);


        // notifyDataSetChanged recomputes the chart from the new data, and invalidate schedules a
        // redraw, so a repeated load replaces the old slices on screen.
        pieChart.notifyDataSetChanged();
        pieChart.invalidate();

    }




    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        // Names here must match those read with getColumnIndexOrThrow in onLoadFinished; a name
        // absent from the cursor throws IllegalArgumentException there. Only the sixteen reason
        // columns are summed.
        String[] projection = {
                "_id",
                "streakNumber",
                "instagram",
                "porn",
                "movie",
                "depression",
                "frustration",
                "song",
                "friends",
                "women",
                "urge",
                "crush",
                "NSFW",
                "loneliness",
                "girlfriend",
                "lifestyle",
                "commitment",
                "otherCount"
        };

        // Null selection, selection arguments and sort order request every row at the streak
        // content URI.
        return new CursorLoader(this,
                StreakContract.StreakEntry.CONTENT_URI,
                projection,
                null,
                null,
                null);

    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        // The totals are fields, so they are zeroed before each delivery; without this, a second
        // onLoadFinished call would add onto the previous sums.
        ig=0;
        porn=0;
        movie=0;
        depression=0;
        frustration=0;
        song=0;
        friends=0;
        women=0;
        urge=0;
        crush=0;
        NSFW=0;
        loneliness=0;
        girlfriend=0;
        lifeStyle=0;
        commitment=0;
        other=0;


        // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop is skipped,
        // every total stays 0, and the chart gets sixteen zero slices.
        data.moveToFirst();

        // Sum each relapse reason over all streaks
        while(!data.isAfterLast()){

            // Each cell is read as a string and parsed; a null or non-numeric cell makes
            // Integer.parseInt throw NumberFormatException. For example, two rows with instagram 2
            // and 3 leave ig at 5.
            ig+=Integer.parseInt(data.getString(data.getColumnIndexOrThrow("instagram")));
            porn+=Integer.parseInt(data.getString(data.getColumnIndexOrThrow("porn")));
            movie+=Integer.parseInt(data.getString(data.getColumnIndexOrThrow("movie")));
            depression+=Integer.parseInt(data.getString(data.getColumnIndexOrThrow("depression")));
            frustration+=Integer.parseInt(data.getString(data.getColumnIndexOrThrow("frustration")));
            song+=Integer.parseInt(data.getString(data.getColumnIndexOrThrow("song")));
            friends+=Integer.parseInt(data.getString(data.getColumnIndexOrThrow("friends")));
            women+=Integer.parseInt(data.getString(data.getColumnIndexOrThrow("women")));
            urge+=Integer.parseInt(data.getString(data.getColumnIndexOrThrow("urge")));
            crush+=Integer.parseInt(data.getString(data.getColumnIndexOrThrow("crush")));
            NSFW+=Integer.parseInt(data.getString(data.getColumnIndexOrThrow("NSFW")));
            loneliness+=Integer.parseInt(data.getString(data.getColumnIndexOrThrow("loneliness")));
            girlfriend+=Integer.parseInt(data.getString(data.getColumnIndexOrThrow("girlfriend")));
            lifeStyle+=Integer.parseInt(data.getString(data.getColumnIndexOrThrow("lifestyle")));
            commitment+=Integer.parseInt(data.getString(data.getColumnIndexOrThrow("commitment")));
            other+=Integer.parseInt(data.getString(data.getColumnIndexOrThrow("otherCount")));




            data.moveToNext();

        }

        Toast.makeText(this,"Learn from your mistakes.",Toast.LENGTH_LONG).show();

        // y and names must stay in the same order because setupPieChart pairs them by index; the
        // instagram column appears on the chart as ig.
        int y[] ={ig,porn,movie,depression,frustration,song,friends,women,urge,crush,NSFW,loneliness,girlfriend,lifeStyle,commitment,other};
        String names[]={"ig","porn","movies","depression","frustration","song","friends","women","urge","crush","NSFW","loneliness","girlfriend","lifeStyle","commitment","other"};
        setupPieChart(y,names);//yData: slice values, xData: slice labels




    }

    /**
     * Nothing to release: the cursor is only read inside onLoadFinished and no reference to it is
     * kept.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {


    }

}
