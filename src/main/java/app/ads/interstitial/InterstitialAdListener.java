/*
 * Records the result of an interstitial ad load in InterstitialHelper's shared static fields. On
 * success the ad goes into normalAd; on failure normalAd is cleared and the timeout timer's finish
 * work runs at once. Both paths set adLoading to false.
 */
package app.ads.interstitial;

import android.os.CountDownTimer;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdListener extends InterstitialAdLoadCallback {
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.d("InterstitialADTag", adError.getMessage());
        InterstitialHelper.normalAd = null;
        InterstitialHelper.adLoading = false;
        CountDownTimer countDownTimer = InterstitialHelper.timeoutTimer;
        if (countDownTimer != null) {
            // Calling onFinish directly, not cancel, runs the timeout's finish work now (for an
            // ActivityTimer, dismissing the dialog and setting canShowAd to false), while the
            // timer keeps counting and can still fire onFinish later.
            countDownTimer.onFinish();
        }
        Log.i("InterstitialADTag", Intrinsics.stringPlus("onAdFailedToLoad low: ", adError.getMessage()));
        Log.i("InterstitialADLOG", "low ad failed, Normal");
    }


    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Log.i("InterstitialADTag", "onAdLoaded low");
        Log.i("InterstitialADLOG", "low ad loaded, Normal");
        InterstitialHelper.normalAd = interstitialAd;
        InterstitialHelper.adLoading = false;
    }
}
