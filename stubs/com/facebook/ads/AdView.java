// Stand-in for the Audience Network SDK (ad service, not available here): a banner view that never
// has an ad, so it stays empty and makes no network call.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad {

    private final String placementId;

    /**
     * adSize is ignored, unlike the SDK.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // No ad ever fills the banner, so it takes no room.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    public void loadAd() {
        Log.i("AdView", "No ad service here: placement " + placementId + " stays empty.");
    }

    /** Nothing was loaded, so there is nothing to release. */
    public void destroy() {
    }
}
