package com.prinevik.android.mandontfapstreakbasedwallpaper;

/**
 * The chosen colour and the theme that {@link Methods#setColorTheme()} picks for it.
 */
public class Constant {

    /** A packed ARGB colour int, as returned by {@link android.graphics.Color}. */
    public static int color;

    /** A style resource id, one of R.style.AppTheme*. */
    public static int theme;
}
