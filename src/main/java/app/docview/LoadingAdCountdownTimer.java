/*
 * Timer that, when millisInFuture runs out, clears the ad container, shows the collapsible
 * loading-ad view and asks the activity to load a banner with true; per-second ticks do nothing.
 */
package app.docview;

import android.os.CountDownTimer;
import android.view.View;

import com.alvoTia.activities.DocViewActivity;

import app.databinding.DocViewBinding;

public final class LoadingAdCountdownTimer extends CountDownTimer {
   public final DocViewActivity activity;

   public LoadingAdCountdownTimer(long millisInFuture, DocViewActivity activity) {
      super(millisInFuture, 1000L);
      this.activity = activity;
   }

   @Override
   public void onFinish() {
      this.cancel();
      DocViewBinding binding = this.activity.binding;
      // The existing ad views are removed before the new banner load starts.
      binding.adContainer.removeAllViews();
      DocViewBinding currentBinding = this.activity.binding;
      View loadingView = currentBinding.loadingAdCollapsable;
      loadingView.setVisibility(View.VISIBLE);
      this.activity.loadBanner(true);
   }

   @Override
   public void onTick(long millisUntilFinished) {
   }
}
