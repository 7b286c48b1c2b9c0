// Stand-in for the Audience Network SDK (ad service, not available here): the banner size that the
// app asks for.
package com.facebook.ads;

/**
 * Holds no width or height, unlike the SDK's sizes.
 */
public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
