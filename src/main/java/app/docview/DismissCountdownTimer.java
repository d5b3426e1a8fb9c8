/*
 * Countdown timer that, once millisInFuture has elapsed, dismisses the activity's loading dialog
 * and clears its loadingShowing flag.
 */
package app.docview;

import android.os.CountDownTimer;

import com.alvoTia.activities.DocViewActivity;

import app.pdf.util.LoadingDialogs;

public final class DismissCountdownTimer extends CountDownTimer {
   public final DocViewActivity activity;

   public DismissCountdownTimer(long millisInFuture, DocViewActivity activity) {
      // Ticks come one second apart, but onTick is empty, so only onFinish has an effect.
      super(millisInFuture, 1000L);
      this.activity = activity;
   }

   @Override
   public void onFinish() {
      LoadingDialogs.dismissLoading(this.activity);
      this.activity.loadingShowing = false;
   }

   @Override
   public void onTick(long millisUntilFinished) {
   }
}
