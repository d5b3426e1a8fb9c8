package app.files;

import android.util.Log;

import app.ads.interstitial.InterstitialHelper;
import app.pdf.util.AppUtilsKt;

import ca.Unit;

import la.Function1;

import v2.Intrinsics;

/**
 * Callback for the low-tier splash interstitial load; reports failure through the callback and
 * stores a loaded ad in InterstitialHelper.lowAd.
 */
public final class LowInterstitialLoadCallback extends x3.b_2 {

    public final Function1<Boolean, Unit> callback;

    public LowInterstitialLoadCallback(Function1<? super Boolean, Unit> callback) {
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public void onAdFailedToLoad(n3.k_2 adError) {
        Intrinsics.g(adError, "adError");
        // The callback receives true on failure, so the caller can move on without waiting for an
        // ad.
        callback.invoke(true);
        AppUtilsKt.isInterstitialLoaded = false;
        // A failed load sets premiumUser to true, so later code that checks that flag will behave
        // as for a premium user.
        InterstitialHelper.premiumUser = true;
        Log.d("loadInter", "adError load: low " + adError.b);
        Log.i("InterstitialADLOG", "splash low failed");
    }

    @Override
    public void onAdLoaded(Object x) {
        x3.a_2 interstitialAd = (x3.a_2) x;
        Intrinsics.g(interstitialAd, "interstitialAd");
        Log.i("InterstitialADLOG", "splash low loaded");
        AppUtilsKt.isInterstitialLoaded = true;
        InterstitialHelper.lowAd = interstitialAd;
    }

}
