package com.prinevik.android.mandontfapstreakbasedwallpaper.data;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Names of the streak provider and its one table. The screens use the column names directly.
 */
public final class StreakContract {

    private StreakContract() {
    }

    /**
     * StreakProvider's matcher accepts only URIs with this authority.
     */
    public static final String CONTENT_AUTHORITY = "com.prinevik.android.mandontfapstreakbasedwallpaper";

    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * The matcher also uses this path, and a single row's URI is this path plus /id.
     */
    public static final String PATH_STREAKS = "streaks";

    public static final class StreakEntry implements BaseColumns {

        /** The whole table; append a row id for one streak. */
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_STREAKS);

        /**
         * This is the SQL table name; the provider uses it apart from the URI path.
         */
        public static final String TABLE_NAME = "streaks";
    }
}
