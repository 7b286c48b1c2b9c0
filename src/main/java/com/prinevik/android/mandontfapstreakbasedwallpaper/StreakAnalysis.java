/*
 * A CursorLoader over the provider's table supplies the rows, and onLoadFinished turns each row
 * into one pie entry. Each entry is sized by streakLength of the row's text and labelled with its
 * _id. Chart data is set only when at least one row exists, so with no streaks the chart keeps its
 * no-data text. streakLength is the one parser of the length text and falls back to 0 when it
 * finds no number.
 */
package com.prinevik.android.mandontfapstreakbasedwallpaper;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.prinevik.android.mandontfapstreakbasedwallpaper.data.StreakContract;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A pie of every streak's length, one slice per streak row, labelled with the streak's id.
 */
public class StreakAnalysis extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final int STREAK_LOADER = 0;

    /** The leading whole number of a streakNumber text such as "12 days out of 90". */
    private static final Pattern LEADING_NUMBER = Pattern.compile("^\\s*(\\d+)");

    PieChart pieChart;

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streak_analysis);
        getSupportActionBar().setTitle("Streak Analysis");

        adView = new AdView(this, "STREAK_ANALYSIS_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container_streak_analysis);
        adContainer.addView(adView);
        AdSettings.addTestDevice("TEST_DEVICE_HASH");
        adView.loadAd();

        pieChart = findViewById(R.id.streak_pie_chart);
        // This text shows while the chart has no data, which stays the case when the table is
        // empty.
        pieChart.setNoDataText("Will be generated after your first streak.");
        getLoaderManager().initLoader(STREAK_LOADER, null, this);
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String[] projection = {"_id", "streakNumber"};
        return new CursorLoader(this, StreakContract.StreakEntry.CONTENT_URI, projection, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        List<PieEntry> pieEntries = new ArrayList<>();
        // The loader can hand back a cursor that was already read to its end, so the cursor is
        // rewound before the loop. Without this, a redelivery would give no slices.
        data.moveToPosition(-1);
        while (data.moveToNext()) {
            pieEntries.add(new PieEntry(streakLength(data.getString(data.getColumnIndexOrThrow("streakNumber"))),
                    data.getString(data.getColumnIndexOrThrow("_id"))));
        }
        // With no rows the chart keeps null data, and the test for the empty case relies on that.
        if (pieEntries.isEmpty()) {
            return;
        }

        PieDataSet pieDataSet = new PieDataSet(pieEntries, "Streaks");
        // Slice colours come from RelapseAnalysis's shared array.
        pieDataSet.setColors(RelapseAnalysis.COLORFUL_COLORS_RG);
        pieChart.setData(new PieData(pieDataSet));
        pieChart.animateY(1000);

        Description description = new Description();
        // An empty description hides the chart's default description label.
        description.setText("");
        pieChart.setDescription(description);

        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);

        // notifyDataSetChanged recomputes the chart from the new data before invalidate redraws
        // it.
        pieChart.notifyDataSetChanged();
        pieChart.invalidate();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Clears the chart when the loader resets.
        pieChart.setData(null);
    }

    /** Days of a streak from its streakNumber text; 0 when the text has no leading number. */
    static int streakLength(String streakNumber) {
        // A null text is read as empty and gives 0. The pattern allows leading blanks but no sign,
        // so "12 days out of 90" gives 12. "-1 days out of 90" does not match and gives 0, as do
        // "days" and "". Only the first run of digits counts.
        Matcher matcher = LEADING_NUMBER.matcher(streakNumber == null ? "" : streakNumber);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }
}
