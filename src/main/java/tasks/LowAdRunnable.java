package tasks;

import androidx.fragment.app.FragmentActivity;

import com.alvoTia.ui.SplashFragment;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.interstitial.InterstitialHelper;
import app.files.LowInterstitialCallback;

/**
 * Shows the cached low splash interstitial; LowInterstitialCallback moves the splash on. With
 * the ad gone meanwhile, the splash moves on at once.
 */
public final class LowAdRunnable implements Runnable {
    public final FragmentActivity activity;
    public final SplashFragment splashFragment;

    public LowAdRunnable(FragmentActivity activity, SplashFragment splashFragment) {
        this.activity = activity;
        this.splashFragment = splashFragment;
    }

    @Override
    public void run() {
        // The ad is read when this runs, not when it was posted, because the cached ad may be gone
        // by then.
        InterstitialAd ad = InterstitialHelper.lowAd;
        if (ad == null) {
            SplashFragment.navigateNext(splashFragment);
            return;
        }
        // The callback is set before show so that both dismissal and a failure to show reach it.
        ad.setFullScreenContentCallback(new LowInterstitialCallback(activity, splashFragment));
        ad.show(activity);
    }
}
