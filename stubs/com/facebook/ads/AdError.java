// Stand-in for the Audience Network SDK (ad service, not available here): the error that every
// ad request ends in, since no ad is ever served.
package com.facebook.ads;

/**
 * Carries no code or message, unlike the SDK's AdError.
 */
public class AdError {

    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
