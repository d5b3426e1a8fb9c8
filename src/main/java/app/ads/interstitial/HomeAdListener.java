/*
 * Passes each home ad load event on to the base AdListener and logs whether it loaded or failed
 * under the SingleAdsStatus tag, changing no state.
 */
package app.ads.interstitial;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class HomeAdListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError i) {
        Intrinsics.checkNotNullParameter(i, "i");
        super.onAdFailedToLoad(i);
        Log.i("SingleAdsStatus", "onAdFailedToLoad Home");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.i("SingleAdsStatus", "onAdLoaded Home");
    }
}
