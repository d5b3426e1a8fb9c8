/*
 * A countdown that checks the activity once a second while an interstitial ad loads; on finish it
 * dismisses the loading dialog and sets canShowAd to false.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.os.CountDownTimer;

import app.pdf.util.LoadingDialogs;

public final class ActivityTimer extends CountDownTimer {

    public final Activity activity;

    public ActivityTimer(long millisInFuture, Activity activity) {
        // The 1000 ms tick interval means onTick checks the activity about once a second until
        // millisInFuture runs out.
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        LoadingDialogs.dismissLoading(this.activity);
        InterstitialHelper.canShowAd = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            CountDownTimer timeoutTimer = InterstitialHelper.timeoutTimer;
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
            }
            InterstitialHelper.canShowAd = true;
        }
    }
}
