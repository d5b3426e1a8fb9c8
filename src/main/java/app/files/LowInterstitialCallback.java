/*
 * Reacts to full-screen events of the splash screen's low interstitial. Every event dismisses the
 * loading dialog on the stored activity, and shown-time bookkeeping goes into the static fields of
 * InterstitialHelper and AppUtils. navigateNext runs on impression and on a failed show, so the
 * user leaves the splash either while the ad is displayed or as soon as it cannot be shown.
 */
package app.files;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.ads.interstitial.InterstitialHelper;
import app.pdf.util.AppUtils;
import app.pdf.util.LoadingDialogs;

import com.alvoTia.ui.SplashFragment;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LowInterstitialCallback extends FullScreenContentCallback {

    public final FragmentActivity activity;
    public final SplashFragment splashFragment;

    public LowInterstitialCallback(FragmentActivity activity, SplashFragment splashFragment) {
        this.activity = activity;
        this.splashFragment = splashFragment;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // An interstitial object is single-use, so lowAd is cleared here. Both timestamps take the
        // current epoch milliseconds from separate Calendar reads.
        super.onAdDismissedFullScreenContent();
        Log.i("loadInter", "onAdDismissedFullScreenContent: Low");
        FragmentActivity dialogActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(dialogActivity, "it");
        LoadingDialogs.dismissLoading(dialogActivity);
        InterstitialHelper.lowAd = null;
        AppUtils.isInterstitialLoaded = false;
        InterstitialHelper.lastAdShownTime = java.util.Calendar.getInstance().getTimeInMillis();
        AppUtils.lastTimestamp = java.util.Calendar.getInstance().getTimeInMillis();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError p0) {
        // lowAd is left set on this path, and only the loaded flag resets before moving on. p0
        // must be non-null or checkNotNullParameter throws NullPointerException.
        Intrinsics.checkNotNullParameter(p0, "p0");
        FragmentActivity dialogActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(dialogActivity, "it");
        LoadingDialogs.dismissLoading(dialogActivity);
        AppUtils.isInterstitialLoaded = false;
        super.onAdFailedToShowFullScreenContent(p0);
        SplashFragment.navigateNext(this.splashFragment);
        Log.d("loadInter", "onAdFailedToShowFullScreenContent: Low " + p0.getMessage());
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Log.i("InterstitialADLOG", "splash low show");
        InterstitialHelper.lastAdShownTime = java.util.Calendar.getInstance().getTimeInMillis();
        FragmentActivity dialogActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(dialogActivity, "it");
        LoadingDialogs.dismissLoading(dialogActivity);
        SplashFragment.navigateNext(this.splashFragment);
    }

}
