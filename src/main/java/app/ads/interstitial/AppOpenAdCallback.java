package app.ads.interstitial;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.advertisment.AppOpenManager;
import com.pdfviewer.pdfreader.eagle.apps.R;

import java.util.Calendar;

import n0.x_2;

import n3.a_2;
import n3.j_2;

import app.pdf.util.AppUtilsKt;

public final class AppOpenAdCallback extends j_2 {

    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override // n3.j_2
    public void onAdDismissedFullScreenContent() {
        AppUtilsKt.isFullScreenAdShowing = false;
        try {
            if (this.manager.overlayView != null || this.manager.mainLayout != null) {
                this.manager.mainLayout.removeView(this.manager.overlayView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }

    @Override // n3.j_2
    public void onAdFailedToShowFullScreenContent(a_2 adError) {
        Log.i("AdError", "onAdFailedToShowFullScreenContent: " + adError.b);
        AppUtilsKt.isFullScreenAdShowing = false;
    }

    @Override // n3.j_2
    public void onAdShowedFullScreenContent() {
        this.manager.adShownTime = Calendar.getInstance().getTimeInMillis();
        AppUtilsKt.isFullScreenAdShowing = true;
        AppOpenManager.isShowingAd = true;

        try {
            // Black full-screen overlay placed above the main layout while the ad is shown
            this.manager.overlayView = new View(this.manager.currentActivity);
            WindowManager.LayoutParams parames = new WindowManager.LayoutParams();
            parames.width = -1;
            parames.height = -1;
            x_2.i_2.s(this.manager.overlayView, 50.0f);
            this.manager.overlayView.setElevation(50.0f);
            this.manager.overlayView.setLayoutParams(parames);
            this.manager.overlayView.setBackgroundColor(-16777216);
            this.manager.overlayView.invalidate();
            this.manager.mainLayout = (ConstraintLayout) this.manager.currentActivity.findViewById(R.id.main_layout);
            if (this.manager.mainLayout != null && this.manager.overlayView != null) {
                this.manager.mainLayout.addView(this.manager.overlayView);
            }
            AppUtilsKt.lastTimestamp = Calendar.getInstance().getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
