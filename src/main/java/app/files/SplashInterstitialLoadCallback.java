/*
 * Receives the result of the splash interstitial load and records it in static state that the
 * splash progress reads.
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

public final class SplashInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Function1<Boolean, Unit> callback;

    public SplashInterstitialLoadCallback(Function1<? super Boolean, Unit> function1) {
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // On failure the caller's callback gets true, and setting consentGiven lets the splash
        // check fall back to the low ad or the premium state.
        this.callback.invoke(Boolean.TRUE);
        AppUtils.isInterstitialLoaded = false;
        InterstitialHelper.consentGiven = true;
        Log.i("InterstitialADLOG", "splash high failed");
        Log.d("loadInter", Intrinsics.stringPlus("adError load high: ", adError.getMessage()));
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Log.d("loadInter", "onAdLoaded: high");
        Log.i("InterstitialADLOG", "splash high loaded");
        // On success the callback is not invoked; storing highAd is what lets the splash progress
        // finish early.
        AppUtils.isInterstitialLoaded = true;
        InterstitialHelper.highAd = interstitialAd;
    }
}
