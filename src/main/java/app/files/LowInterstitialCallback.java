package app.files;

import android.util.Log;

import app.ads.interstitial.InterstitialHelper;
import app.pdf.util.AppUtilsKt;
import app.pdf.util.LoadingDialogs;

import com.alvoTia.ui.SplashFragment;

import v2.Intrinsics;

/**
 * Full-screen callbacks for the low-tier splash interstitial; every outcome dismisses the loading
 * dialog.
 */
public final class LowInterstitialCallback extends n3.j_2 {

    public final androidx.fragment.app.r_2 activity;
    public final SplashFragment splashFragment;

    public LowInterstitialCallback(androidx.fragment.app.r_2 activity, SplashFragment splashFragment) {
        this.activity = activity;
        this.splashFragment = splashFragment;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        Log.i("loadInter", "onAdDismissedFullScreenContent: Low");
        androidx.fragment.app.r_2 dialogActivity = this.activity;
        Intrinsics.f(dialogActivity, "it");
        LoadingDialogs.dismissLoading(dialogActivity);
        // A shown ad cannot be reused, so the reference is cleared and the loaded flag reset.
        InterstitialHelper.lowAd = null;
        AppUtilsKt.isInterstitialLoaded = false;
        // Closing time is stored in both timestamps for spacing later ads.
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
        // Failing to show still advances past the splash so the user is not stuck.
        super.onAdFailedToShowFullScreenContent(p0);
        SplashFragment.navigateNext(this.splashFragment);
        Log.d("loadInter", "onAdFailedToShowFullScreenContent: Low " + p0.b);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Log.i("InterstitialADLOG", "splash low show");
        InterstitialHelper.lastAdShownTime = java.util.Calendar.getInstance().getTimeInMillis();
        androidx.fragment.app.r_2 dialogActivity = this.activity;
        Intrinsics.f(dialogActivity, "it");
        LoadingDialogs.dismissLoading(dialogActivity);
        // Navigates on impression, so the next screen is ready behind the ad.
        SplashFragment.navigateNext(this.splashFragment);
    }

}
