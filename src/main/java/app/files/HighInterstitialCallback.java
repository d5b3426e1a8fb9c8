/*
 * Handles the full-screen lifecycle of the splash screen's high interstitial ad. Each event closes
 * the loading dialog on the stored activity and updates shared ad state held in InterstitialHelper
 * and AppUtils. Navigation past the splash happens on impression or on a failure to show, not on
 * dismissal, so the next screen is already reached while the ad is on screen.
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

public final class HighInterstitialCallback extends FullScreenContentCallback {

    public final FragmentActivity activity;
    public final SplashFragment splashFragment;

    public HighInterstitialCallback(FragmentActivity activity, SplashFragment splashFragment) {
        this.activity = activity;
        this.splashFragment = splashFragment;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clears highAd because a shown interstitial cannot be shown again. Both timestamps are
        // stamped with the current epoch milliseconds from two separate Calendar reads, which may
        // differ by a millisecond.
        super.onAdDismissedFullScreenContent();
        Log.i("loadInter", "onAdDismissedFullScreenContent: High");
        FragmentActivity dialogActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(dialogActivity, "it");
        LoadingDialogs.dismissLoading(dialogActivity);
        InterstitialHelper.highAd = null;
        AppUtils.isInterstitialLoaded = false;
        InterstitialHelper.lastAdShownTime = java.util.Calendar.getInstance().getTimeInMillis();
        AppUtils.lastTimestamp = java.util.Calendar.getInstance().getTimeInMillis();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError p0) {
        // Only the loaded flag is reset here, with highAd left as it is. navigateNext is still
        // called so the splash does not wait on an ad that never appeared.
        Intrinsics.checkNotNullParameter(p0, "p0");
        FragmentActivity dialogActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(dialogActivity, "it");
        LoadingDialogs.dismissLoading(dialogActivity);
        AppUtils.isInterstitialLoaded = false;
        super.onAdFailedToShowFullScreenContent(p0);
        SplashFragment.navigateNext(this.splashFragment);
        Log.d("loadInter", "onAdFailedToShowFullScreenContent: High " + p0.getMessage());
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Log.i("InterstitialADLOG", "splash high show");
        InterstitialHelper.lastAdShownTime = java.util.Calendar.getInstance().getTimeInMillis();
        FragmentActivity dialogActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(dialogActivity, "it");
        LoadingDialogs.dismissLoading(dialogActivity);
        SplashFragment.navigateNext(this.splashFragment);
    }

}
