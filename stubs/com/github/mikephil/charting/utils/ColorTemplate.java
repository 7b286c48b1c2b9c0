// Replacement for MPAndroidChart, which no registry here serves: colour helper.
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    /** Parses "#rrggbb" into an opaque colour int. */
    public static int rgb(String hex) {
        return 0xFF000000 | Integer.parseInt(hex.replace("#", ""), 16);
    }
}
