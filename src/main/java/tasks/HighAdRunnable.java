package tasks;

import androidx.fragment.app.FragmentActivity;

import com.alvoTia.ui.SplashFragment;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.interstitial.InterstitialHelper;
import app.files.HighInterstitialCallback;

/**
 * Shows the cached high splash interstitial; HighInterstitialCallback moves the splash on. With
 * the ad gone meanwhile, the splash moves on at once.
 */
public final class HighAdRunnable implements Runnable {
    public final FragmentActivity activity;
    public final SplashFragment splashFragment;

    public HighAdRunnable(FragmentActivity activity, SplashFragment splashFragment) {
        this.activity = activity;
        this.splashFragment = splashFragment;
    }

    @Override
    public void run() {
        // The ad is read when this runs, not when it was posted, because the cached ad may be gone
        // by then.
        InterstitialAd ad = InterstitialHelper.highAd;
        if (ad == null) {
            SplashFragment.navigateNext(splashFragment);
            return;
        }
        // The callback is set before show so that both dismissal and a failure to show reach it.
        ad.setFullScreenContentCallback(new HighInterstitialCallback(activity, splashFragment));
        ad.show(activity);
    }
}
