// Stand-in for the Audience Network SDK (ad service, not available here): an interstitial that
// never has an ad. Each load ends, on the main thread, in a "no fill" error for its listener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    /**
     * Context and placement id are ignored, unlike the SDK.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    /** A "no fill" still on its way no longer reaches the listener. */
    public void destroy() {
        listener = null;
    }

    /** There is never a loaded ad to show. */
    public boolean show() {
        return false;
    }
}
