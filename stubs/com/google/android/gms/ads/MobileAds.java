// Stand-in for Google Mobile Ads (not served): the app's ad calls compile and run, no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        Log.i("MobileAds", "stand-in: no ads are served");
    }
}
