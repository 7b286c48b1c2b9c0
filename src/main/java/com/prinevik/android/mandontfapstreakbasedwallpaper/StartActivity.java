/*
 * Asks whether the user is still on their streak or has relapsed. onCreate derives dayCount, the
 * days left until the stored eventDate, and builds the two values for a progress pie. Tapping the
 * "on it" button or its text shows that chart and, after three seconds, opens EditorActivity.
 * Either "relapsed" control opens MainActivity with the streak id instead. currentStreak, read
 * once in onCreate, decides which streak both paths refer to.
 */
package com.prinevik.android.mandontfapstreakbasedwallpaper;

import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.prinevik.android.mandontfapstreakbasedwallpaper.data.StreakContract;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StartActivity extends AppCompatActivity{


    private AdView adView;

    Button onIt,relapsed;

    TextView relapsedText,onItText,toContinueText;

    PieChart chart;

    SharedPreferences prefs;

    /**
     * Row id of the current streak from preferences; it is 0 when the key is absent, which
     * selectOnIt treats as having no existing streak to open.
     */
    int currentStreak;

    /**
     * Whole days left until eventDate, or -1 once that date has passed.
     */
    long dayCount;

    /**
     * Must match the format of the stored eventDate string; a mismatch makes parse throw, and
     * dayCount falls back to 89.
     */
    private String DATE_FORMAT ="yyyy-MM-dd HH:mm:ss";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);


        adView = new AdView(this, "START_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container2);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        AdSettings.addTestDevice("TEST_DEVICE_HASH");
        adView.loadAd();



        chart=findViewById(R.id.pieChart);
        prefs= getSharedPreferences("com.example.android.mandontfapstreakbasedwallpaper",MODE_PRIVATE);
        currentStreak= prefs.getInt("streakID",0);



        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        Date currentDate =  new Date();
        // Without a stored event date, assume one just under 90 days from now
        Date eventDate = new Date(currentDate.getTime() + 7776000000L -1000L);
        try {
            if(prefs.getString("eventDate",null)!=null){
                eventDate = sdf.parse(prefs.getString("eventDate",null));
            }

            if (currentDate.after(eventDate)) {
                dayCount = -1;

            } else {

                // Long division drops partial days; an eventDate 12 days and 20 hours ahead gives
                // 12.
                dayCount = (eventDate.getTime() - currentDate.getTime()) / DateUtils.DAY_IN_MILLIS;

            }

        }catch(ParseException e)
        {
            e.printStackTrace();
            // An unreadable eventDate is taken like a missing one.
            dayCount = 89;
        }
        // The first slice is the elapsed part of an 89-day span and the second is what remains.
        // For example, dayCount 60 gives 29 and 60, and dayCount -1 gives 90 and -1.
        final float[] days = new float[]{89-dayCount,dayCount};
        final String[] label = new String[]{"Streak","Remaining"};






        // An extra named close with value 1 calls finish, which only requests that the activity
        // close; the rest of onCreate still runs.
        Bundle extras=getIntent().getExtras();

        if(extras!=null){

            int close=extras.getInt("close");

            if(close==1){
                finish();
            }
        }






        onIt=findViewById(R.id.onIt);
        relapsed=findViewById(R.id.relapsed);

        onItText=findViewById(R.id.onItTv);
        relapsedText=findViewById(R.id.relapsedTv);
        toContinueText=findViewById(R.id.toContinue);


        // Each choice has a text and a button that share one handler, so tapping either has the
        // same effect.
        onItText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOnIt(days,label);

            }
        });

        onIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOnIt(days,label);

            }
        });

        relapsedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRelapsed();
            }
        });

        relapsed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRelapsed();
            }
        });






    }



    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Passes relapsed 1 and the current streak id to MainActivity; this activity is not finished
     * here.
     */
    private void selectRelapsed(){

        Intent startMain =new Intent(StartActivity.this,MainActivity.class);
        startMain.putExtra("relapsed",1);
        startMain.putExtra("streakID",currentStreak);
        startActivity(startMain);

    }

    /**
     * Hides both choices and the prompt so only the chart remains, then waits 3000 ms before
     * opening the editor.
     */
    private void selectOnIt(float[] days , String[] label){

        Toast.makeText(StartActivity.this,"We have faith in you!",Toast.LENGTH_SHORT).show();
        chart.setVisibility(View.VISIBLE);
        onItText.setVisibility(View.INVISIBLE);
        relapsedText.setVisibility(View.INVISIBLE);
        onIt.setVisibility(View.INVISIBLE);
        relapsed.setVisibility(View.INVISIBLE);
        toContinueText.setVisibility(View.INVISIBLE);

        setupPieChart(days,label);

        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {

                // A currentStreak of 0 opens the editor with no data URI; any other value opens it
                // on the row whose id is currentStreak.
                if(currentStreak==0){
                    Intent startEditor =new Intent(StartActivity.this,EditorActivity.class);
                    startActivity(startEditor);
                }
                else {
                    Intent startEditor =new Intent(StartActivity.this,EditorActivity.class);

                    // Form the content URI of the current streak by appending its id
                    // onto the {@link StreakEntry#CONTENT_URI}.
                    Uri currentStreakUri = ContentUris.withAppendedId(StreakContract.StreakEntry.CONTENT_URI, currentStreak);

                    // Set the URI on the data field of the intent
                    startEditor.setData(currentStreakUri);

                    // Launch the {@link EditorActivity} to display the data for the current streak.
                    startActivity(startEditor);
                }

            }
        },3000);

    }


    /**
     * Expects at least two values and two labels; the first slice is drawn in the first color and
     * the second slice in the second.
     */
    private void setupPieChart(float[] yData , String[] xData) {

        List<PieEntry> pieEntries=new ArrayList<>();
        pieEntries.add(new PieEntry(yData[0],xData[0]));
        pieEntries.add(new PieEntry(yData[1],xData[1]));

        PieDataSet pieDataSet=new PieDataSet(pieEntries,"Progress");
        pieDataSet.setColors(new int[]{ColorTemplate.rgb("#ff3d00"), ColorTemplate.rgb("#212121")});

        PieData pieData=new PieData(pieDataSet);

        chart.setData(pieData);
        chart.animateY(1000);

        chart.getLegend().setTextColor(ColorTemplate.rgb("#ffffff"));//set the label color to white



        // Recomputes the chart from the new data and schedules a redraw so the progress slices
        // appear.
        chart.notifyDataSetChanged();
        chart.invalidate();



    }





}
