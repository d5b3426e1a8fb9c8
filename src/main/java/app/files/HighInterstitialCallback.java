package app.files;

import android.util.Log;

import app.ads.interstitial.InterstitialHelper;
import app.pdf.util.AppUtilsKt;
import app.pdf.util.LoadingDialogs;

import com.alvoTia.ui.SplashFragment;

import v2.Intrinsics;

/**
 * Full-screen callbacks for the high-tier splash interstitial; every outcome dismisses the loading
 * dialog.
 */
public final class HighInterstitialCallback extends n3.j_2 {

    public final androidx.fragment.app.r_2 activity;
    public final SplashFragment splashFragment;

    public HighInterstitialCallback(androidx.fragment.app.r_2 activity, SplashFragment splashFragment) {
        this.activity = activity;
        this.splashFragment = splashFragment;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        Log.i("loadInter", "onAdDismissedFullScreenContent: High");
        androidx.fragment.app.r_2 dialogActivity = this.activity;
        Intrinsics.f(dialogActivity, "it");
        LoadingDialogs.dismissLoading(dialogActivity);
        // The ad is consumed once dismissed, so the reference is cleared and the loaded flag reset
        // before another load.
        InterstitialHelper.highAd = null;
        AppUtilsKt.isInterstitialLoaded = false;
        // Both timestamps record when the ad closed, for later spacing between ads.
        InterstitialHelper.lastAdShownTime = java.util.Calendar.getInstance().getTimeInMillis();
        AppUtilsKt appUtils = AppUtilsKt.INSTANCE;
        AppUtilsKt.lastTimestamp = java.util.Calendar.getInstance().getTimeInMillis();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(n3.a_2 p0) {
        Intrinsics.g(p0, "p0");
        androidx.fragment.app.r_2 dialogActivity = this.activity;
        Intrinsics.f(dialogActivity, "it");
        LoadingDialogs.dismissLoading(dialogActivity);
        AppUtilsKt.isInterstitialLoaded = false;
        // Navigation continues even when showing fails, so the splash never stalls on an ad.
        super.onAdFailedToShowFullScreenContent(p0);
        SplashFragment.navigateNext(this.splashFragment);
        Log.d("loadInter", "onAdFailedToShowFullScreenContent: High " + p0.b);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Log.i("InterstitialADLOG", "splash high show");
        InterstitialHelper.lastAdShownTime = java.util.Calendar.getInstance().getTimeInMillis();
        androidx.fragment.app.r_2 dialogActivity = this.activity;
        Intrinsics.f(dialogActivity, "it");
        LoadingDialogs.dismissLoading(dialogActivity);
        // Navigation happens on impression, so the next screen is under the ad when it closes.
        SplashFragment.navigateNext(this.splashFragment);
    }

}
