/*
 * Holds the app's permission name as a string constant, reachable as
 * Manifest.permission.C2D_MESSAGE.
 */
package com.prinevik.android.mandontfapstreakbasedwallpaper;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.prinevik.android.mandontfapstreakbasedwallpaper.permission.C2D_MESSAGE";
    }
}
