package app.ads.interstitial;

import android.util.Log;

import v2.w_2;

public final class HomeAdListener extends n3.b_2 {
    @Override
    public void onAdFailedToLoad(n3.k_2 i) {
        w_2.g(i, "i");
        super.onAdFailedToLoad(i);
        Log.i("SingleAdsStatus", "onAdFailedToLoad Home");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.i("SingleAdsStatus", "onAdLoaded Home");
    }
}
