/*
 * Handles full-screen ad events for MuPDFActivity. On dismissal or on a failure to show, it clears
 * activity.interAd, resets AppUtils.isAdInProgress and InterstitialHelper.adShowing, closes the
 * loading dialog and runs callBack. Only dismissal records the current time as the last ad and
 * last timestamp. An impression cancels and drops the activity's timer and clears interAd without
 * running callBack.
 */
package com.artifex.mupdfdemo

import android.util.Log
import app.ads.interstitial.InterstitialHelper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.pdf.util.AppUtils
import app.pdf.util.LoadingDialogs.dismissLoading
import java.util.Calendar

class InterstitialAdCallback(
    private val activity: MuPDFActivity,
    private val callBack: () -> Unit,
) : FullScreenContentCallback() {


    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        dismissLoading(activity)
        InterstitialHelper.lastAdShownTime = Calendar.getInstance().timeInMillis
        AppUtils.lastTimestamp = Calendar.getInstance().timeInMillis
        activity.interAd = null
        AppUtils.isAdInProgress = false
        // callBack runs before adShowing is reset, so code it starts still sees the ad as showing.
        callBack()
        InterstitialHelper.adShowing = false
        Log.i("loadInterMupdfActivity", "onAdDismissedFullScreenContent: ")

    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        activity.interAd = null
        AppUtils.isAdInProgress = false
        dismissLoading(activity)
        callBack()
        InterstitialHelper.adShowing = false
        Log.i("loadInterMupdfActivity", "onAdDismissedFullScreenContent: ${adError.message}")

    }

    override fun onAdImpression() {
        super.onAdImpression()
        activity.timer?.cancel()
        activity.timer = null
        activity.interAd = null
        Log.i("loadInterMupdfActivity", "canShowAd: ${activity.canShowAd}")
        dismissLoading(activity)

    }

}
