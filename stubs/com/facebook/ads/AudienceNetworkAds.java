// Stand-in for the Audience Network SDK (ad service, not available here): initialising it does
// nothing but note that no ads will come.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "No ad service here: no ads will be shown.");
    }
}
