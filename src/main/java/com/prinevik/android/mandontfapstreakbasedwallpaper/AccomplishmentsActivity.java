/*
 * Builds one text row per milestone day, in the order of MILESTONES, from the integer flag stored
 * under that day's key, and shows the rows in a plain list below a banner ad. The screen only
 * reads preferences and never writes them.
 */
package com.prinevik.android.mandontfapstreakbasedwallpaper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The milestones of the 90-day window, each reached or not as MainActivity's unlock flags say.
 */
public class AccomplishmentsActivity extends AppCompatActivity {

    /** Days of each milestone; the flag of day d is "unlock" plus d in two digits. */
    private static final int[] MILESTONES = {5, 15, 30, 45, 60, 75, 90};

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accomplishments);
        setTitle("Accomplishments");

        adView = new AdView(this, "ACCOMPLISHMENTS_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container_accomplishments);
        adContainer.addView(adView);
        AdSettings.addTestDevice("TEST_DEVICE_HASH");
        adView.loadAd();

        // MainActivity writes its unlock flags to this preferences file, and the test fixtures
        // read it by the same name.
        SharedPreferences prefs = getSharedPreferences("com.example.android.mandontfapstreakbasedwallpaper", MODE_PRIVATE);

        List<String> milestones = new ArrayList<>();
        for (int days : MILESTONES) {
            // Locale.ROOT keeps the digits ASCII whatever the device locale, so 5 gives the key
            // unlock05 and 90 gives unlock90. A missing key reads as 0, and any value other than 1
            // counts as not reached.
            boolean reached = prefs.getInt(String.format(Locale.ROOT, "unlock%02d", days), 0) == 1;
            // Row 0 is always the 5-day milestone and row 6 the 90-day one.
            milestones.add(days + " days: " + (reached ? "reached" : "not reached yet"));
        }

        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, milestones));
    }

    @Override
    protected void onDestroy() {
        // The ad view is released before the activity goes away.
        adView.destroy();
        super.onDestroy();
    }
}
