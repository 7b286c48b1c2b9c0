/*
 * Maps the shared color value in Constant.color to a theme and stores it in Constant.theme.
 * Constant.color must therefore be set before setColorTheme is called, and Constant.theme read
 * only afterwards. A color matches only by exact int equality against a fixed set of values, and
 * any other value falls through to the default AppTheme.
 */
package com.prinevik.android.mandontfapstreakbasedwallpaper;

import android.graphics.Color;

class Methods {

    /**
     * Writes its result into shared static state instead of returning it, and keeps no state of
     * its own, so repeated calls with the same color give the same theme.
     */
    public void setColorTheme() {
        // Switch case labels must be compile-time constants, so each color appears as a fixed int
        // literal or as a constant such as Color.BLACK.
        switch (Constant.color) {
            case Color.BLACK:
                Constant.theme = R.style.AppTheme_black;
                break;
            case -8825528: //BROWN
                Constant.theme = R.style.AppTheme_brown;
                break;
            case -43230: //DEEPORANGE
                Constant.theme = R.style.AppTheme_dorange;
                break;
            case -16537100: //LIGHT BLUE
                Constant.theme = R.style.AppTheme_skyblue;
                break;
            case -10011977: //DEEP PURPLE
                Constant.theme = R.style.AppTheme_violet;
                break;
            case -6381922: //GREY
                Constant.theme = R.style.AppTheme_grey;
                break;
            case -16121: //AMBER
                Constant.theme = R.style.AppTheme_amber;
                break;
            case -26624: //ORANGE
                Constant.theme = R.style.AppTheme_orange;
                break;
            case -3285959: //LIME
                Constant.theme = R.style.AppTheme_lime;
                break;
            case -1499549: //PINK
                Constant.theme = R.style.AppTheme_pink;
                break;
            case -12627531: //BLUE
                Constant.theme = R.style.AppTheme_blue;
                break;
            case -7617718: //LIGHT GREEN
                Constant.theme = R.style.AppTheme_lgreen;
                break;
            case -11751600: //GREEN
                Constant.theme = R.style.AppTheme_green;
                break;
            case -16728876: //CYAN
                Constant.theme = R.style.AppTheme_cyan;
                break;
            case -14575885: //DARK BLUE
                Constant.theme = R.style.AppTheme_bluee;
                break;
            case -5317: //YELLOW
                Constant.theme = R.style.AppTheme_yellow;
                break;
            case -10453621: //GRAY
                Constant.theme = R.style.AppTheme_gray;
                break;
            case -769226: //RED
                Constant.theme = R.style.AppTheme_red;
                break;
            case -6543440: //DARK PINK
                Constant.theme = R.style.AppTheme_darpink;
                break;
            case -16738680: //TEAL
                Constant.theme = R.style.AppTheme_teal;
                break;
            // Every branch assigns Constant.theme, so it is always set when this method returns,
            // even for an unmatched color.
            default:
                Constant.theme = R.style.AppTheme;
                break;
        }
    }
}
