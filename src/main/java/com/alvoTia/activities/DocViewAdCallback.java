/*
 * Handles the lifecycle events of a full-screen ad shown from DocViewActivity and keeps the shared
 * static flags in InterstitialHelper and AppUtils in step with the ad. When the ad is dismissed or
 * fails to show, the callback closes the loading dialog, clears the in-progress and showing flags
 * and runs the caller's continuation. An impression only drops the cached ad and closes the
 * dialog.
 */
package com.alvoTia.activities;

import android.util.Log;

import app.ads.interstitial.InterstitialHelper;

import app.pdf.util.AppUtils;
import app.pdf.util.LoadingDialogs;

import kotlin.Unit;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

// Файл: com.alvoTia.activities.DocViewAdCallback
public final class DocViewAdCallback extends FullScreenContentCallback {
    public final DocViewActivity activity;
    /**
     * The caller's continuation runs after a dismissal or a failure to show, but never on an
     * impression.
     */
    public final Function0<Unit> onDismiss;

    public DocViewAdCallback(DocViewActivity activity, Function0<Unit> onDismiss) {
        this.activity = activity;
        this.onDismiss = onDismiss;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Both timestamps get the current epoch milliseconds, but each comes from its own Calendar
        // read, so they can differ slightly.
        InterstitialHelper.lastAdShownTime = Calendar.getInstance().getTimeInMillis();
        AppUtils.lastTimestamp = Calendar.getInstance().getTimeInMillis();
        LoadingDialogs.dismissLoading(this.activity);
        AppUtils.isAdInProgress = false;
        // onDismiss runs before adShowing is cleared, so any code it triggers still sees an ad as
        // showing.
        this.onDismiss.invoke();
        InterstitialHelper.adShowing = false;
        Log.d("loadInter", "onAdDismissedFullScreenContent: ");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError p0) {
        // Throws NullPointerException before any flag changes if the error argument is null.
        Intrinsics.checkNotNullParameter(p0, "p0");
        super.onAdFailedToShowFullScreenContent(p0);
        LoadingDialogs.dismissLoading(this.activity);
        AppUtils.isAdInProgress = false;
        // The failed ad is discarded here, and unlike dismissal this path stamps no timestamp.
        InterstitialHelper.normalAd = null;
        this.onDismiss.invoke();
        InterstitialHelper.adShowing = false;
        Log.d("loadInterDocActivity", Intrinsics.stringPlus("onAdFailedToShowFullScreenContent: ", p0.getMessage()));
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        // The shown ad reference is dropped at impression time, while onDismiss is left to the
        // later dismiss or failure callback.
        InterstitialHelper.normalAd = null;
        LoadingDialogs.dismissLoading(this.activity);
    }
}
