/*
 * Handles the three full-screen content events of an app open ad for an AppOpenManager, keeping
 * the manager's fields and the static flags in AppUtils in step with whether an ad is on screen.
 * When the ad shows, it records the time and lays an opaque overlay over the activity's main
 * layout. When the ad is dismissed, it removes that overlay, clears the held ad and calls fetchAd.
 * A failure to show only logs and lowers the AppUtils flag.
 */
package app.ads.interstitial;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.advertisment.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.pdfviewer.pdfreader.eagle.apps.R;

import java.util.Calendar;

import app.pdf.util.AppUtils;

public final class AppOpenAdCallback extends FullScreenContentCallback {

    /**
     * This callback reads and writes the manager's overlayView, mainLayout, appOpenAd,
     * currentActivity and adShownTime fields.
     */
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppUtils.isFullScreenAdShowing = false;
        // Removal errors are caught and printed so the state resets below still run.
        try {
            if (this.manager.overlayView != null || this.manager.mainLayout != null) {
                this.manager.mainLayout.removeView(this.manager.overlayView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppOpenManager appOpenManager = this.manager;
        // The held ad is cleared and isShowingAd lowered before fetchAd is called.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.i("AdError", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        AppUtils.isFullScreenAdShowing = false;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.manager.adShownTime = Calendar.getInstance().getTimeInMillis();
        AppUtils.isFullScreenAdShowing = true;
        AppOpenManager.isShowingAd = true;

        try {
            // Black full-screen overlay placed above the main layout while the ad is shown
            this.manager.overlayView = new View(this.manager.currentActivity);
            WindowManager.LayoutParams parames = new WindowManager.LayoutParams();
            // -1 is MATCH_PARENT, so the overlay fills its parent in both directions.
            parames.width = -1;
            parames.height = -1;
            // A translation Z and an elevation of 50 raise the overlay above sibling views that
            // sit lower in Z.
            ViewCompat.setTranslationZ(this.manager.overlayView, 50.0f);
            this.manager.overlayView.setElevation(50.0f);
            this.manager.overlayView.setLayoutParams(parames);
            this.manager.overlayView.setBackgroundColor(-16777216);
            this.manager.overlayView.invalidate();
            // The layout is looked up on each show from the current activity. If that activity has
            // no main_layout view, the overlay is created but never added.
            this.manager.mainLayout = (ConstraintLayout) this.manager.currentActivity.findViewById(R.id.main_layout);
            if (this.manager.mainLayout != null && this.manager.overlayView != null) {
                this.manager.mainLayout.addView(this.manager.overlayView);
            }
            AppUtils.lastTimestamp = Calendar.getInstance().getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
