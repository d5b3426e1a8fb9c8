/*
 * Receives the result of loading the splash low interstitial. A loaded ad is stored in
 * InterstitialHelper.lowAd with the loaded flag set, while a failure clears the flag and reports
 * true to the caller's callback.
 */
package app.files;

import android.util.Log;

import app.ads.interstitial.InterstitialHelper;
import app.pdf.util.AppUtils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LowInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Function1<Boolean, Unit> callback;

    public LowInterstitialLoadCallback(Function1<? super Boolean, Unit> callback) {
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // The callback runs before the flags change, so code it triggers still sees the previous
        // isInterstitialLoaded and premiumUser values. It is not invoked on success.
        callback.invoke(true);
        AppUtils.isInterstitialLoaded = false;
        InterstitialHelper.premiumUser = true;
        Log.d("loadInter", "adError load: low " + adError.getMessage());
        Log.i("InterstitialADLOG", "splash low failed");
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Log.i("InterstitialADLOG", "splash low loaded");
        AppUtils.isInterstitialLoaded = true;
        InterstitialHelper.lowAd = interstitialAd;
    }

}
