/*
 * Shows every row of the streak table as a two-line list of _id and streakNumber text, fed by a
 * CursorLoader over the provider's table URI. The loader hands each new cursor to the adapter
 * through onLoadFinished. Because the provider notifies on insert and update, the list reloads by
 * itself when a streak is added. A tap turns the row's id into that row's URI and opens
 * EditorActivity with it.
 */
package com.prinevik.android.mandontfapstreakbasedwallpaper;

import android.app.LoaderManager;
import android.content.ContentUris;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.prinevik.android.mandontfapstreakbasedwallpaper.data.StreakContract;

/**
 * The streak journal: every streak row with its id and length. A tap opens that streak's journal.
 */
public class CatalogActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Loader id, local to this activity's LoaderManager.
     */
    private static final int STREAK_LOADER = 0;

    private SimpleCursorAdapter mCursorAdapter;

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog);
        setTitle("Streak Journal");

        adView = new AdView(this, "CATALOG_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container_catalog);
        adContainer.addView(adView);
        AdSettings.addTestDevice("TEST_DEVICE_HASH");
        adView.loadAd();

        ListView streakListView = findViewById(R.id.list);
        // The ListView shows this view whenever the adapter has no rows, including before the
        // first cursor arrives.
        streakListView.setEmptyView(findViewById(R.id.empty_view));
        // The adapter starts without a cursor until the loader delivers one. CursorAdapter needs a
        // column named _id, and that column also becomes the item id passed to clicks.
        mCursorAdapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, null,
                new String[]{"_id", "streakNumber"}, new int[]{android.R.id.text1, android.R.id.text2}, 0);
        streakListView.setAdapter(mCursorAdapter);

        streakListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(CatalogActivity.this, EditorActivity.class);
                // id is the row's _id, so for the first streak the data is the table URI with 1
                // appended.
                intent.setData(ContentUris.withAppendedId(StreakContract.StreakEntry.CONTENT_URI, id));
                startActivity(intent);
            }
        });

        // initLoader reuses a running loader with this id if one exists, and otherwise creates one
        // through onCreateLoader.
        getLoaderManager().initLoader(STREAK_LOADER, null, this);
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // _id must stay in the projection for both the adapter and the click ids.
        String[] projection = {"_id", "streakNumber"};
        return new CursorLoader(this, StreakContract.StreakEntry.CONTENT_URI, projection, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mCursorAdapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the cursor the loader is about to close, so the list no longer reads from it.
        mCursorAdapter.swapCursor(null);
    }
}
