/*
 * Keeps at most one app-open ad loaded and shows it when the app returns to the foreground.
 * Because the constructor registers it for activity lifecycle callbacks, each start and stop
 * updates startedActivities and currentActivity. The count rising from 0, outside a configuration
 * change, calls showAdIfAvailable. That method either shows the held ad through AppOpenAdCallback
 * or falls back to fetchAd. fetchAd fills appOpenAd asynchronously, isLoadingAd stops overlapping
 * requests, and premium users never load an ad.
 */
package com.advertisment;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pdfviewer.pdfreader.eagle.apps.R;

import app.ads.interstitial.AppOpenAdCallback;
import app.ads.interstitial.BillingManager;
import app.pdf.util.AppUtils;

/**
 * Keeps an app-open ad loaded and shows it when the app comes to the foreground, unless another
 * full-screen ad is showing.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so it is shared by every instance. This class only reads it: while it is true,
     * showAdIfAvailable just refetches instead of showing.
     */
    public static boolean isShowingAd;

    public final Application application;
    /**
     * Null until onAdLoaded. While it holds an ad, fetchAd returns at once.
     */
    public AppOpenAd appOpenAd;
    /**
     * Set on every start and resume, so the ad is shown on the foremost activity.
     */
    public Activity currentActivity;
    public View overlayView;
    public ConstraintLayout mainLayout;
    public long adShownTime;
    public boolean isLoadingAd;
    /**
     * Activities started but not yet stopped; 0 means no activity is visible.
     */
    public int startedActivities;
    /**
     * Recorded on each stop and read by the next start, so an activity recreated by a rotation or
     * similar change is not taken as a return to the foreground.
     */
    private boolean isChangingConfigurations;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        // Preloads so an ad can already be held on the first return to the foreground.
        fetchAd();
    }

    public void fetchAd() {
        // Skips premium users, a request already in flight and an ad already held, so no second ad
        // is requested while one is pending or loaded.
        if (BillingManager.premium || isLoadingAd || appOpenAd != null) {
            return;
        }
        // Set before the asynchronous load, so a call made before either callback arrives returns
        // early.
        isLoadingAd = true;
        AppOpenAd.load(application, application.getString(R.string.app_open_ad_id), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Clearing the flag on failure as well lets a later fetchAd retry; appOpenAd stays
                // null.
                isLoadingAd = false;
                Log.i("AppOpenManager", "onAdFailedToLoad: " + error.getMessage());
            }
        });
    }

    public void showAdIfAvailable() {
        // Every reason not to show ends in fetchAd. If an ad is already held (for example when
        // currentActivity is null), that call does nothing.
        if (isShowingAd || AppUtils.isFullScreenAdShowing || appOpenAd == null || currentActivity == null) {
            fetchAd();
            return;
        }
        // The callback is set before show so that the show's events reach AppOpenAdCallback, which
        // is given this manager.
        appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // The first started activity, unless recreated for a configuration change, means the app came to the foreground
        if (startedActivities++ == 0 && !isChangingConfigurations) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume also updates the target, since an activity can resume without a new start.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Read before the decrement, from the activity that is stopping.
        isChangingConfigurations = activity.isChangingConfigurations();
        startedActivities--;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The activity is cleared only if it is still the current one. Another activity may have
        // started before this one's destroy arrives.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
