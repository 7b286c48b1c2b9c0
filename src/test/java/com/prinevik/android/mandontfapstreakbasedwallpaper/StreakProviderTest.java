/*
 * Checks how the streak provider matches URIs, through the ContentResolver. The table URI inserts
 * rows, queries every row and updates the rows its selection names. A row URI (table plus id)
 * queries and updates that row alone. Inserting on a row URI, and any other path, throws
 * IllegalArgumentException. It also checks which URIs are sent as change notifications.
 */
package com.prinevik.android.mandontfapstreakbasedwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.prinevik.android.mandontfapstreakbasedwallpaper.data.StreakContract.StreakEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StreakProviderTest {

    @Test
    public void rowAndTableUrisAndUnknownOnes() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri first = Fixtures.insertStreak("3 days", "crush");
        Uri second = Fixtures.insertStreak("0 days");
        // Ids are handed out in insert order, so the second row is /2.
        assertEquals(ContentUris.withAppendedId(StreakEntry.CONTENT_URI, 2), second);
        // An insert notifies the table URI.
        assertEquals(StreakEntry.CONTENT_URI, shadowOf(resolver).getNotifiedUris().get(0).uri);

        // A row URI reads and writes that row alone; its flags default to 0.
        try (Cursor row = resolver.query(first, new String[]{"streakNumber", "crush", "porn"}, null, null, null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("3 days", row.getString(0));
            assertEquals(1, row.getInt(1));
            assertEquals(0, row.getInt(2));
            assertEquals(first, row.getNotificationUri());
        }
        ContentValues values = new ContentValues();
        values.put("highlights", "Calm week");
        assertEquals(1, resolver.update(second, values, null, null));
        // Notifications 0 and 1 come from the two inserts, and 2 from this update, which notifies
        // the row URI.
        assertEquals(second, shadowOf(resolver).getNotifiedUris().get(2).uri);
        assertEquals(null, Fixtures.row(first).getAsString("highlights"));

        // The table URI reads every row and updates those its selection names.
        try (Cursor all = resolver.query(StreakEntry.CONTENT_URI, null, null, null, null)) {
            assertEquals(2, all.getCount());
        }
        values.put("highlights", "Reset");
        // The selection and its argument pass through to the table; here both rows match, so 2 are
        // updated.
        assertEquals(2, resolver.update(StreakEntry.CONTENT_URI, values, "highlights IS NOT ? OR highlights IS NULL",
                new String[]{"x"}));
        // A row id that does not exist updates nothing and returns 0 rather than throwing.
        assertEquals(0, resolver.update(ContentUris.withAppendedId(StreakEntry.CONTENT_URI, 7), values, null, null));

        // Rows are inserted on the table only, and other URIs are refused.
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(first, values));
        // A path the provider does not know, under the same authority.
        Uri unknown = Uri.parse("content://com.prinevik.android.mandontfapstreakbasedwallpaper/wallpapers");
        assertThrows(IllegalArgumentException.class, () -> resolver.query(unknown, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.update(unknown, values, null, null));
    }
}
