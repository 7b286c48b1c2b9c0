package com.prinevik.android.mandontfapstreakbasedwallpaper;

import android.app.AlertDialog;
import android.app.LoaderManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cepheuen.elegantnumberbutton.view.ElegantNumberButton;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.prinevik.android.mandontfapstreakbasedwallpaper.data.StreakContract;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EditorActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Identifier for the streak data loader
     */
    private static final int EXISTING_STREAK_LOADER = 0;
    /**
     * EditTexts and checkboxes for Triggers
     */
    private CheckBox mCrush;
    private TextView mStreakID;
    /**
     * Content URI for the existing streak (null if it's a new streak)
     */
    private Uri mCurrentStreakUri;
    /**
     * TextView showing the streak number
     */
    private TextView mStreakNumber;
    private CheckBox mInstagram;
    private CheckBox mPorn;
    private CheckBox mMovies;
    private CheckBox mDepression;
    private CheckBox mFrustration;
    private CheckBox mSongs;
    private CheckBox mFriends;
    private CheckBox mWomen;
    private CheckBox mUrge;
    private CheckBox mNSFW;
    private CheckBox mLoneliness;
    private CheckBox mGirlfriend;
    private CheckBox mLifestyle;
    private CheckBox mCommitment;

    private EditText mOtherTrigger;
    private EditText mSideHustle1;
    private EditText mSideHustle2;
    private EditText mSideHustle3;
    private EditText mSideHustle4;
    private EditText mSideHustle5;

    private EditText mHighlights;

    private ElegantNumberButton mSideHustle1Count;
    private ElegantNumberButton mSideHustle2Count;
    private ElegantNumberButton mSideHustle3Count;
    private ElegantNumberButton mSideHustle4Count;
    private ElegantNumberButton mSideHustle5Count;


    /**
     * Boolean flag that keeps track of whether the streak has been edited (true) or not (false)
     */
    private boolean mStreakHasChanged = false;

    long dayCount;
    int relapsed, streakID;

    // Bottom Banner Ad =============================
    private AdView adView;
    // End Bottom Banner Ad=========================


    /**
     * OnTouchListener that listens for any user touches on a View, implying that they are modifying
     * the view, and we change the mStreakHasChanged boolean to true.
     */
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            mStreakHasChanged = true;
            return false;
        }
    };
    SharedPreferences prefs;
    LinearLayout mTriggers;
    LinearLayout mSideHustles;
    private String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);


        // Now set the Ad
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container3);

        // Add the ad view to your activity layout
        adContainer.addView(adView);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Initiate a request to load an ad.
        adView.loadAd();

        // This preferences file holds the running "streakID" and "eventDate" shared with the rest
        // of the app; the name must stay the same or stored progress is lost.
        prefs = getSharedPreferences(
                "com.example.android.mandontfapstreakbasedwallpaper", Context.MODE_PRIVATE);

        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        Date now = new Date();
        Date eventDate;
        try {
            // The stored string must match DATE_FORMAT exactly or parse throws and the fallback
            // date is not used.
            if (prefs.getString("eventDate", null) != null) {
                eventDate = sdf.parse(prefs.getString("eventDate", null));
            } else {
                // With no stored "eventDate" the end date is taken as 90 days from now less one
                // second, so the day count below comes out as 0 for a fresh streak.
                eventDate = new Date(now.getTime() + DateUtils.DAY_IN_MILLIS * 90 - 1000);
            }

            if (now.after(eventDate)) {
                // A passed end date is marked with -1, which is shown as "-1 days out of 90" for
                // the current streak.
                dayCount = -1;
            } else {
                long difference = eventDate.getTime() - now.getTime();
                // Integer division floors to whole days left; for example 89.5 days left gives 89,
                // and 89 - 89 = 0 days done.
                dayCount = difference / (24 * 60 * 60 * 1000);
                // Converts days remaining into days completed out of 90; at 10 days remaining this
                // yields 79.
                dayCount = 89 - dayCount;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Find the views
        mStreakNumber = findViewById(R.id.streakCount);
        mStreakID = findViewById(R.id.streakID);
        mInstagram = findViewById(R.id.checkInstagram);
        mPorn = findViewById(R.id.checkPorn);
        mMovies = findViewById(R.id.checkMovie);
        mDepression = findViewById(R.id.checkDepression);
        mFrustration = findViewById(R.id.checkFrustration);
        mSongs = findViewById(R.id.checkSong);
        mFriends = findViewById(R.id.checkFriends);
        mWomen = findViewById(R.id.checkWomen);
        mUrge = findViewById(R.id.checkUrge);
        mCrush = findViewById(R.id.checkCrush);
        mNSFW = findViewById(R.id.checkNSFW);
        mLoneliness = findViewById(R.id.checkLoneliness);
        mGirlfriend = findViewById(R.id.checkGirlFriend);
        mLifestyle = findViewById(R.id.checkLifeStyle);
        mCommitment = findViewById(R.id.checkCommitment);

        mTriggers = findViewById(R.id.triggers);
        mOtherTrigger = findViewById(R.id.otherTrigger);
        mSideHustle1 = findViewById(R.id.sideHustle1);
        mSideHustle2 = findViewById(R.id.sideHustle2);
        mSideHustle3 = findViewById(R.id.sideHustle3);
        mSideHustle4 = findViewById(R.id.sideHustle4);
        mSideHustle5 = findViewById(R.id.sideHustle5);
        mSideHustle1Count = findViewById(R.id.sideHustle_1_counter);
        mSideHustle2Count = findViewById(R.id.sideHustle_2_counter);
        mSideHustle3Count = findViewById(R.id.sideHustle_3_counter);
        mSideHustle4Count = findViewById(R.id.sideHustle_4_counter);
        mSideHustle5Count = findViewById(R.id.sideHustle_5_counter);
        mSideHustles = findViewById(R.id.sideHustleLayout);
        mHighlights = findViewById(R.id.edit_streak_highlights);


        // Examine the intent that was used to launch this activity,
        // in order to figure out if we're creating a new streak or editing an existing one.
        Intent intent = getIntent();
        mCurrentStreakUri = intent.getData();

        // If the intent DOES NOT contain a streak content URI, then we know that we are
        // creating a new streak.
        if (mCurrentStreakUri == null) {
            // This is a new streak, so change the app bar title
            setTitle(getString(R.string.editor_activity_title_new_streak));

            // A new streak has no relapse yet, so trigger inputs are locked and saved as unchecked
            // or empty.
            mInstagram.setEnabled(false);
            mPorn.setEnabled(false);
            mMovies.setEnabled(false);
            mDepression.setEnabled(false);
            mFrustration.setEnabled(false);
            mSongs.setEnabled(false);
            mFriends.setEnabled(false);
            mWomen.setEnabled(false);
            mUrge.setEnabled(false);
            mCrush.setEnabled(false);
            mNSFW.setEnabled(false);
            mLoneliness.setEnabled(false);
            mGirlfriend.setEnabled(false);
            mLifestyle.setEnabled(false);
            mCommitment.setEnabled(false);

            mOtherTrigger.setEnabled(false);
            mStreakNumber.setText("0 days");
            // Invalidate the options menu
            invalidateOptionsMenu();
        } else {
            // Otherwise this is an existing streak, so change the app bar title
            setTitle(getString(R.string.editor_activity_title_streak_journal));

            // The row whose id equals the stored streakID is the streak still running; any other
            // row is a past streak, so its triggers are shown.
            long prefStreakID = prefs.getInt("streakID", 1);
            long currentStreakId = ContentUris.parseId(mCurrentStreakUri);
            if (prefStreakID != currentStreakId){
                mTriggers.setVisibility(View.VISIBLE);
            }

            // An extra of 1 means this journal is opened right after a relapse; the stored
            // streakID is advanced here, before the loader runs, so the row being shown no longer
            // counts as current. A recreation (a rotation, say) keeps the extra but has already
            // advanced it.
            relapsed = intent.getIntExtra("relapsed", 0);
            if (relapsed == 1){
                if (savedInstanceState == null) {
                    streakID = prefs.getInt("streakID", 1);
                    streakID++;
                    // apply() writes in the background, but the in-memory value updates at once,
                    // so the later read in onLoadFinished sees the new id.
                    prefs.edit().putInt("streakID", streakID).apply();
                }

                setTitle("Relapse Journal");
                mTriggers.setVisibility(View.VISIBLE);
            }

            // Initialize a loader to read the streak data from the database
            // and display the current values in the editor
            getLoaderManager().initLoader(EXISTING_STREAK_LOADER, null, this);

        }

        // Setup OnTouchListeners on the input fields, so we can determine if the user
        // has touched or modified them.
        mTriggers.setOnTouchListener(mTouchListener);
        mSideHustle1Count.setOnTouchListener(mTouchListener);
        mHighlights.setOnTouchListener(mTouchListener);

    }


    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    //OPTIONS MENU===========================================================================

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu options from the res/menu/menu_editor.xml file.
        // This adds menu items to the app bar.
        getMenuInflater().inflate(R.menu.menu_editor, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // User clicked on a menu option in the app bar overflow menu
        switch (item.getItemId()) {
            case R.id.action_save:
                saveStreak();
                // finish() runs after saveStreak has already started the next activity, so this
                // editor leaves the back stack.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //OPTIONS MENU===========================================================================

    //SaveStreak================
    private void saveStreak() {

        // A missing streakID is read here as 0 and seeded to 1, matching the default of 1 used
        // elsewhere.
        int streakID = prefs.getInt("streakID", 0);
        if (streakID == 0) {
            prefs.edit().putInt("streakID", streakID + 1).apply();
        }

        // Read from input fields
        String streakNumber = mStreakNumber.getText().toString().trim();
        int instagram = mInstagram.isChecked() ? 1 : 0;
        int porn = mPorn.isChecked() ? 1 : 0;
        int movie = mMovies.isChecked() ? 1 : 0;
        int depression = mDepression.isChecked() ? 1 : 0;
        int frustration = mFrustration.isChecked() ? 1 : 0;
        int song = mSongs.isChecked() ? 1 : 0;
        int friends = mFriends.isChecked() ? 1 : 0;
        int women = mWomen.isChecked() ? 1 : 0;
        int urge = mUrge.isChecked() ? 1 : 0;
        int crush = mCrush.isChecked() ? 1 : 0;
        int nsfw = mNSFW.isChecked() ? 1 : 0;
        int loneliness = mLoneliness.isChecked() ? 1 : 0;
        int girlfriend = mGirlfriend.isChecked() ? 1 : 0;
        int lifestyle = mLifestyle.isChecked() ? 1 : 0;
        int commitment = mCommitment.isChecked() ? 1 : 0;

        String otherTrigger = mOtherTrigger.getText().toString().trim();
        // Stored as 1 when any free-text trigger was typed, so it can be counted like the
        // checkboxes.
        int otherCount = !otherTrigger.equals("") ? 1 : 0;

        String sideHustle1 = mSideHustle1.getText().toString().trim();
        String sideHustle2 = mSideHustle2.getText().toString().trim();
        String sideHustle3 = mSideHustle3.getText().toString().trim();
        String sideHustle4 = mSideHustle4.getText().toString().trim();
        String sideHustle5 = mSideHustle5.getText().toString().trim();

        String sideHustle1Count = mSideHustle1Count.getNumber();
        String sideHustle2Count = mSideHustle2Count.getNumber();
        String sideHustle3Count = mSideHustle3Count.getNumber();
        String sideHustle4Count = mSideHustle4Count.getNumber();
        String sideHustle5Count = mSideHustle5Count.getNumber();

        String highlights = mHighlights.getText().toString().trim();

        // Create a ContentValues object where column names are the keys,
        // and streak attributes from the editor are the values.
        ContentValues values = new ContentValues();
        values.put("streakNumber", streakNumber);
        values.put("instagram", instagram);
        values.put("porn", porn);
        values.put("movie", movie);
        values.put("depression", depression);
        values.put("frustration", frustration);
        values.put("song", song);
        values.put("friends", friends);
        values.put("women", women);
        values.put("urge", urge);
        values.put("crush", crush);
        values.put("NSFW", nsfw);
        values.put("loneliness", loneliness);
        values.put("girlfriend", girlfriend);
        values.put("lifestyle", lifestyle);
        values.put("commitment", commitment);

        values.put("otherCount", otherCount);
        values.put("otherText", otherTrigger);

        values.put("sideHustle1", sideHustle1);
        // getNumber returns text; a non-numeric value would throw NumberFormatException and abort
        // the save.
        values.put("sideHustle1Count", Integer.parseInt(sideHustle1Count));
        values.put("sideHustle2", sideHustle2);
        values.put("sideHustle2Count", Integer.parseInt(sideHustle2Count));
        values.put("sideHustle3", sideHustle3);
        values.put("sideHustle3Count", Integer.parseInt(sideHustle3Count));
        values.put("sideHustle4", sideHustle4);
        values.put("sideHustle4Count", Integer.parseInt(sideHustle4Count));
        values.put("sideHustle5", sideHustle5);
        values.put("sideHustle5Count", Integer.parseInt(sideHustle5Count));
        values.put("highlights", highlights);

        // Determine if this is a new or existing streak by checking if mCurrentStreakUri is null or not
        if (mCurrentStreakUri == null) {
            // This is a NEW streak, so insert a new streak into the provider,
            // returning the content URI for the new streak.
            Uri newUri = getContentResolver().insert(StreakContract.StreakEntry.CONTENT_URI, values);

            // Show a toast message depending on whether or not the insertion was successful.
            if (newUri == null) {
                // If the new content URI is null, then there was an error with insertion.
                Toast.makeText(this, getString(R.string.editor_insert_pet_failed),
                        Toast.LENGTH_SHORT).show();
            } else {
                // Otherwise, the insertion was successful and we can display a toast.
                Toast.makeText(this, getString(R.string.editor_insert_pet_successful),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // Otherwise this is an EXISTING streak, so update the streak with content URI: mCurrentStreakUri
            // and pass in the new ContentValues. Pass in null for the selection and selection args
            // because mCurrentStreakUri will already identify the correct row in the database that
            // we want to modify.
            int rowsAffected = getContentResolver().update(mCurrentStreakUri, values, null, null);

            if (rowsAffected == 0) {
                Toast.makeText(this, getString(R.string.editor_update_pet_failed),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getString(R.string.editor_update_pet_successful),
                        Toast.LENGTH_SHORT).show();
            }
        }
        // After a relapse journal a fresh editor opens with no URI, so a new streak row can be
        // created next.
        if (relapsed == 1){
            startActivity(new Intent(getApplicationContext(), EditorActivity.class));
        }
        else {
            startActivity(new Intent(this, MainActivity.class));
        }

    }

    //DiscardChangesDialog===================================
    private void showUnsavedChangesDialog(DialogInterface.OnClickListener discardButtonClickListener) {
        // Create an AlertDialog.Builder and set the message, and click listeners
        // for the postivie and negative buttons on the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Discard your changes and quit editing?");
        builder.setPositiveButton("Discard", discardButtonClickListener);
        builder.setNegativeButton("Keep Editing", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User clicked the "Keep Editing" button, so dismiss the dialog
                // and continue editing the streak.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.create().show();
    }

    @Override
    public void onBackPressed() {
        // Untouched fields leave at once; touched ones ask before their changes are dropped.
        if (!mStreakHasChanged) {
            super.onBackPressed();
            return;
        }
        showUnsavedChangesDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
    }

    //LOADERMANAGER===========================================================================

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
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

                "otherText",
                "otherCount",

                "sideHustle1",
                "sideHustle1Count",
                "sideHustle2",
                "sideHustle2Count",
                "sideHustle3",
                "sideHustle3Count",
                "sideHustle4",
                "sideHustle4Count",
                "sideHustle5",
                "sideHustle5Count",
                "highlights",
                "extra1",
                "extra2",
                "extra3",
                "extra4",
                "extra5",
                "extra6",
                "extra7",
                "extra8",
                "extra9",
                "extra10",
                "extra11",
                "extra12"};

        // Queries just the one row named by mCurrentStreakUri; no selection is needed.
        return new CursorLoader(this,
                mCurrentStreakUri,
                projection,
                null,
                null,
                null);

    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        // Bail early if the cursor is null or there is less than 1 row in the cursor
        if (cursor == null || cursor.getCount() < 1) {
            return;
        }
        // Proceed with moving to the first row of the cursor and reading data from it
        // (This should be the only row in the cursor)
        if (cursor.moveToFirst()) {
            // Find the columns of streak attributes that we're interested in
            int idColumnIndex = cursor.getColumnIndex("_id");
            int numberColumnIndex = cursor.getColumnIndex("streakNumber");

            int instagramColumnIndex = cursor.getColumnIndex("instagram");
            int pornColumnIndex = cursor.getColumnIndex("porn");
            int movieColumnIndex = cursor.getColumnIndex("movie");
            int depressionColumnIndex = cursor.getColumnIndex("depression");
            int frustrationColumnIndex = cursor.getColumnIndex("frustration");
            int songColumnIndex = cursor.getColumnIndex("song");
            int friendsColumnIndex = cursor.getColumnIndex("friends");
            int womenColumnIndex = cursor.getColumnIndex("women");
            int urgeColumnIndex = cursor.getColumnIndex("urge");
            int crushColumnIndex = cursor.getColumnIndex("crush");
            int nsfwColumnIndex = cursor.getColumnIndex("NSFW");
            int lonelinessColumnIndex = cursor.getColumnIndex("loneliness");
            int girlfriendColumnIndex = cursor.getColumnIndex("girlfriend");
            int lifestyleColumnIndex = cursor.getColumnIndex("lifestyle");
            int commitmentColumnIndex = cursor.getColumnIndex("commitment");

            int otherTextColumnIndex = cursor.getColumnIndex("otherText");
            int otherCountColumnIndex = cursor.getColumnIndex("otherCount");

            int sideHustle1ColumnIndex = cursor.getColumnIndex("sideHustle1");
            int sideHustle2ColumnIndex = cursor.getColumnIndex("sideHustle2");
            int sideHustle3ColumnIndex = cursor.getColumnIndex("sideHustle3");
            int sideHustle4ColumnIndex = cursor.getColumnIndex("sideHustle4");
            int sideHustle5ColumnIndex = cursor.getColumnIndex("sideHustle5");

            int sideHustle1CountColumnIndex = cursor.getColumnIndex("sideHustle1Count");
            int sideHustle2CountColumnIndex = cursor.getColumnIndex("sideHustle2Count");
            int sideHustle3CountColumnIndex = cursor.getColumnIndex("sideHustle3Count");
            int sideHustle4CountColumnIndex = cursor.getColumnIndex("sideHustle4Count");
            int sideHustle5CountColumnIndex = cursor.getColumnIndex("sideHustle5Count");

            int highlightsStringColumnIndex = cursor.getColumnIndex("highlights");


            // Extract out the value from the Cursor for the given column index
            String id = cursor.getString(idColumnIndex);
            String streakNumber = cursor.getString(numberColumnIndex);

            int instagram = cursor.getInt(instagramColumnIndex);
            // Extract out the value from the Cursor for the given column index
            int porn = cursor.getInt(pornColumnIndex);
            // Extract out the value from the Cursor for the given column index
            int movie = cursor.getInt(movieColumnIndex);
            // Extract out the value from the Cursor for the given column index
            int depression = cursor.getInt(depressionColumnIndex);
            // Extract out the value from the Cursor for the given column index
            int frustration = cursor.getInt(frustrationColumnIndex);
            // Extract out the value from the Cursor for the given column index
            int song = cursor.getInt(songColumnIndex);
            // Extract out the value from the Cursor for the given column index
            int friends = cursor.getInt(friendsColumnIndex);
            // Extract out the value from the Cursor for the given column index
            int women = cursor.getInt(womenColumnIndex);
            // Extract out the value from the Cursor for the given column index
            int urge = cursor.getInt(urgeColumnIndex);
            // Extract out the value from the Cursor for the given column index
            int crush = cursor.getInt(crushColumnIndex);

            int nsfw = cursor.getInt(nsfwColumnIndex);
            // Extract out the value from the Cursor for the given column index
            int loneliness = cursor.getInt(lonelinessColumnIndex);
            // Extract out the value from the Cursor for the given column index
            int girlfriend = cursor.getInt(girlfriendColumnIndex);
            // Extract the value from the Cursor for the given column index
            int lifestyle = cursor.getInt(lifestyleColumnIndex);
            // Extract the value from the Cursor for the given column index
            int commitment = cursor.getInt(commitmentColumnIndex);
            // Extract the value from the Cursor for the given column index
            int otherCount = cursor.getInt(otherCountColumnIndex);

            String otherText = cursor.getString(otherTextColumnIndex);

            String sideHustle1 = cursor.getString(sideHustle1ColumnIndex);
            String sideHustle2 = cursor.getString(sideHustle2ColumnIndex);
            String sideHustle3 = cursor.getString(sideHustle3ColumnIndex);
            String sideHustle4 = cursor.getString(sideHustle4ColumnIndex);
            String sideHustle5 = cursor.getString(sideHustle5ColumnIndex);

            int sideHustle1Count = cursor.getInt(sideHustle1CountColumnIndex);
            int sideHustle2Count = cursor.getInt(sideHustle2CountColumnIndex);
            int sideHustle3Count = cursor.getInt(sideHustle3CountColumnIndex);
            int sideHustle4Count = cursor.getInt(sideHustle4CountColumnIndex);
            int sideHustle5Count = cursor.getInt(sideHustle5CountColumnIndex);

            String highlights = cursor.getString(highlightsStringColumnIndex);

            // Update the views on the screen with the values from the database
            //Shows CURRENT streak when creating relapse journal
            if (relapsed == 1){
                mStreakNumber.setText(streakNumber);
            }
            if (relapsed != 1) {

                long prefStreakID = prefs.getInt("streakID", 1);
                long currentStreakId = ContentUris.parseId(mCurrentStreakUri);
                // Only the running streak shows live progress from dayCount; past streaks show the
                // saved text.
                if (prefStreakID == currentStreakId) {
                    mStreakNumber.setText(dayCount + " days out of 90");

                } else {
                    mStreakNumber.setText(streakNumber);
                }
                mStreakID.setText(id);
            }


            // Checkboxes are only ever set, never cleared, so a reload leaves earlier checks in
            // place.
            if (instagram == 1) {
                mInstagram.setChecked(true);
            }
            if (porn == 1) {
                mPorn.setChecked(true);
            }
            if (movie == 1) {
                mMovies.setChecked(true);
            }
            if (depression == 1) {
                mDepression.setChecked(true);
            }
            if (frustration == 1) {
                mFrustration.setChecked(true);
            }
            if (song == 1) {
                mSongs.setChecked(true);
            }
            if (friends == 1) {
                mFriends.setChecked(true);
            }
            if (women == 1) {
                mWomen.setChecked(true);
            }
            if (urge == 1) {
                mUrge.setChecked(true);
            }
            if (crush == 1) {
                mCrush.setChecked(true);
            }
            if (nsfw == 1) {
                mNSFW.setChecked(true);
            }
            if (loneliness == 1) {
                mLoneliness.setChecked(true);
            }
            if (girlfriend == 1) {
                mGirlfriend.setChecked(true);
            }
            if (lifestyle == 1) {
                mLifestyle.setChecked(true);
            }
            if (commitment == 1) {
                mCommitment.setChecked(true);
            }

            mOtherTrigger.setText(otherText);

            // setNumber takes a String, so each count is turned back into text.
            mSideHustle1Count.setNumber(sideHustle1Count + "");
            mSideHustle2Count.setNumber(sideHustle2Count +"");
            mSideHustle3Count.setNumber(sideHustle3Count + "");
            mSideHustle4Count.setNumber(sideHustle4Count + "");
            mSideHustle5Count.setNumber(sideHustle5Count + "");

            mSideHustle1.setText(sideHustle1);
            mSideHustle2.setText(sideHustle2);
            mSideHustle3.setText(sideHustle3);
            mSideHustle4.setText(sideHustle4);
            mSideHustle5.setText(sideHustle5);

            mHighlights.setText(highlights);
        }

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // If the loader is invalidated, clear out all the data from the input fields.
        mOtherTrigger.setText("");
        mSideHustle1.setText("");
        mSideHustle2.setText("");
        mSideHustle3.setText("");
        mSideHustle4.setText("");
        mSideHustle5.setText("");

        mHighlights.setText("");
    }

}
