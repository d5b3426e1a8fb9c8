/*
 * Shows a cached interstitial after a short wait and handles its full-screen events. run is
 * launched on an IO coroutine by showInterstitial, waits 2000 ms, then moves to the main thread,
 * where ShowInterstitialCoroutine picks highAd, lowAd or normalAd in that order and attaches the
 * matching callback. Each callback clears its own slot on impression or failure and stamps
 * lastAdShownTime and lastTimestamp on dismissal. On dismissal or failure it asks reloadNormal for
 * a new normalAd, closes the loading dialog, calls onComplete and clears adShowing, so
 * showInterstitial can run again.
 */
package app.ads.interstitial

import android.app.Activity
import android.util.Log
import app.ads.interstitial.InterstitialHelper.LoadCallback
import app.ads.interstitial.InterstitialHelper.adLoading
import app.ads.interstitial.InterstitialHelper.adShowing
import app.ads.interstitial.InterstitialHelper.highAd
import app.ads.interstitial.InterstitialHelper.interstitialAllowed
import app.ads.interstitial.InterstitialHelper.lastAdShownTime
import app.ads.interstitial.InterstitialHelper.lowAd
import app.ads.interstitial.InterstitialHelper.normalAd
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.pdf.util.AppUtils.adCounter
import app.pdf.util.AppUtils.adsBlocked
import app.pdf.util.AppUtils.isFullScreenAdShowing
import app.pdf.util.AppUtils.isDefaultEnabled
import app.pdf.util.AppUtils.lastTimestamp
import app.pdf.util.LoadingDialogs

object ShowAndLoadCoroutine {

    suspend fun run(activity: Activity, onComplete: () -> Unit, interAdId: String) {
        // The wait runs off the main thread; the ad slots and flags are read only after it, so
        // they reflect any change made in the meantime.
        delay(2000) // suspend for delay
        // Showing the ad and the loading dialog touch the UI, so the rest runs on the main
        // dispatcher.
        withContext(Dispatchers.Main) {
            ShowInterstitialCoroutine.run(activity, onComplete, interAdId)
        }
    }

    object ShowInterstitialCoroutine {
        suspend fun run(
            activity: Activity,
            onComplete: () -> Unit,
            interAdId: String
        ) {
            // With ads blocked, or either flag cleared during the wait, no ad is shown and
            // onComplete runs.
            if (!adsBlocked && interstitialAllowed && isDefaultEnabled) {
                // Set before the show so a full-screen ad counts as active from here; each
                // finishing path resets it.
                isFullScreenAdShowing = true

                // Only one ad is shown per call: with highAd and normalAd both cached, highAd is
                // shown and normalAd stays for a later call.
                when {
                    highAd != null -> {
                        highAd?.show(activity)
                        highAd?.setFullScreenContentCallback(HighAdCallback(activity, interAdId, onComplete))
                    }

                    lowAd != null -> {
                        lowAd?.show(activity)
                        lowAd?.setFullScreenContentCallback(LowAdCallback(activity, interAdId, onComplete))
                    }

                    normalAd != null -> {
                        normalAd?.show(activity)
                        normalAd?.setFullScreenContentCallback(NormalAdCallback(activity, interAdId, onComplete))
                    }

                    else -> {
                        // The cached ad went during the wait: nothing is shown and the caller goes on.
                        isFullScreenAdShowing = false
                        LoadingDialogs.dismissLoading(activity)
                        adShowing = false
                        onComplete()
                    }
                }
            } else {
                // No ad callback will run on this path, so adShowing has to be cleared here.
                adShowing = false
                interstitialAllowed = true
                onComplete()
            }
        }

        /**
         * Handles events for a shown highAd; dismissal and failure both end the flow by reloading
         * normalAd, closing the dialog, calling onComplete and clearing adShowing, in that order.
         */
        class HighAdCallback(
            private val activity: Activity,
            private val interAdId: String,
            private val onComplete: () -> Unit
        ) : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Log.i("InterstitialADTag", "onAdDismissedFullScreenContent: High")
                // Both stamps restart the gaps showInterstitial checks: the next ad needs more
                // than 35 s since this one and more than 10 s since lastTimestamp.
                lastAdShownTime = Calendar.getInstance().timeInMillis
                isFullScreenAdShowing = false
                lastTimestamp = Calendar.getInstance().timeInMillis

                // reloadNormal sends a request only when normalAd is empty, so with a normal ad
                // still cached nothing is loaded here.
                reloadNormal(activity, interAdId)
                LoadingDialogs.dismissLoading(activity)
                // onComplete runs before adShowing is cleared, so a showInterstitial call made
                // from inside onComplete still sees adShowing true and skips the ad.
                onComplete()
                adShowing = false
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                // Failure stamps no times, so the 35 s and 10 s gaps do not restart; clearing
                // highAd keeps the failed ad from being picked again.
                super.onAdFailedToShowFullScreenContent(error)
                isFullScreenAdShowing = false
                highAd = null
                reloadNormal(activity, interAdId)
                LoadingDialogs.dismissLoading(activity)
                onComplete()
                adShowing = false
                Log.i("InterstitialADTag", "onAdFailedToShowFullScreenContent: ${error.message}")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Log.i("InterstitialADTag", "onAdImpression: High")
                Log.i("InterstitialADLOG", "High ad show")
                isFullScreenAdShowing = true
                // The slot is cleared at impression, so this ad object is not offered twice even
                // before it is dismissed.
                highAd = null
                LoadingDialogs.dismissLoading(activity)
            }
        }

        /**
         * Same flow as HighAdCallback, applied to lowAd.
         */
        class LowAdCallback(
            private val activity: Activity,
            private val interAdId: String,
            private val onComplete: () -> Unit
        ) : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Log.i("InterstitialADTag", "onAdDismissedFullScreenContent: Low")
                lastAdShownTime = Calendar.getInstance().timeInMillis
                isFullScreenAdShowing = false
                lastTimestamp = Calendar.getInstance().timeInMillis

                reloadNormal(activity, interAdId)
                LoadingDialogs.dismissLoading(activity)
                onComplete()
                adShowing = false
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                super.onAdFailedToShowFullScreenContent(error)
                isFullScreenAdShowing = false
                lowAd = null
                reloadNormal(activity, interAdId)
                LoadingDialogs.dismissLoading(activity)
                onComplete()
                adShowing = false
                Log.i("InterstitialADTag", "onAdFailedToShowFullScreenContent: Low ${error.message}")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Log.i("InterstitialADTag", "onAdImpression: Low")
                Log.i("InterstitialADLOG", "low ad show")
                isFullScreenAdShowing = true
                lowAd = null
                LoadingDialogs.dismissLoading(activity)
            }
        }

        /**
         * Same flow as HighAdCallback, applied to normalAd; since normalAd is cleared at
         * impression, reloadNormal on dismissal normally finds the slot empty and asks for a
         * replacement when adCounter is 1.
         */
        class NormalAdCallback(
            private val activity: Activity,
            private val interAdId: String,
            private val onComplete: () -> Unit
        ) : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Log.i("InterstitialADTag", "onAdDismissedFullScreenContent: Normal")
                lastAdShownTime = Calendar.getInstance().timeInMillis
                isFullScreenAdShowing = false
                lastTimestamp = Calendar.getInstance().timeInMillis

                reloadNormal(activity, interAdId)
                LoadingDialogs.dismissLoading(activity)
                onComplete()
                adShowing = false
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                super.onAdFailedToShowFullScreenContent(error)
                isFullScreenAdShowing = false
                normalAd = null
                reloadNormal(activity, interAdId)
                LoadingDialogs.dismissLoading(activity)
                onComplete()
                adShowing = false
                Log.i("InterstitialADTag", "onAdFailedToShowFullScreenContent: Normal ${error.message}")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Log.i("InterstitialADTag", "onAdImpression: Normal")
                Log.i("InterstitialADLOG", "Normal ad show")
                isFullScreenAdShowing = true
                normalAd = null
                LoadingDialogs.dismissLoading(activity)
            }
        }

        /**
         * Same steps as loadInterstitial, with InterstitialHelper.LoadCallback, so the result goes
         * to normalAd and a failure falls back the way that callback does.
         */
        private fun reloadNormal(activity: Activity, interAdId: String) {
            if (normalAd == null) {
                adLoading = true
                Log.d("InterstitialADTag", "Ad load called. high")
                if (adCounter != 1) return
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    activity,
                    interAdId,
                    adRequest,
                    LoadCallback(activity)
                )
            }
        }
    }
}
