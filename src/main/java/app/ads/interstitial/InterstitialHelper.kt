/*
 * Decides whether an interstitial may be shown, loads ads and holds the state the show flow
 * shares. showInterstitial checks premium status, the network, adCounter, the blocked flag and two
 * time gaps. With a cached ad it starts a timeout and hands off to ShowAndLoadCoroutine on an IO
 * coroutine; otherwise it calls onComplete at once and starts a load. loadInterstitial and
 * LoadCallback fill normalAd, and the callbacks in ShowAndLoadCoroutine read and clear the slots
 * and flags held here.
 */
package app.ads.interstitial

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.CountDownTimer
import android.util.Log
import com.pdfviewer.pdfreader.eagle.apps.R
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.pdf.util.AppUtils.adCounter
import app.pdf.util.AppUtils.adsBlocked
import app.pdf.util.AppUtils.isDefaultEnabled
import app.pdf.util.AppUtils.lastTimestamp
import app.pdf.util.LoadingDialogs

object InterstitialHelper {
    var interstitialAllowed = true
    /**
     * True while a load request is outstanding; showInterstitial starts a new load only when it is
     * false.
     */
    @JvmField var adLoading = false
    /**
     * While true, another showInterstitial call falls through to onComplete with no ad.
     */
    @JvmField var adShowing = false

    /**
     * ShowInterstitialCoroutine tries highAd first, then lowAd, then normalAd, and clears a slot
     * once its ad makes an impression or fails to show.
     */
    @JvmField var lowAd: InterstitialAd? = null
    @JvmField var highAd: InterstitialAd? = null
    @JvmField var normalAd: InterstitialAd? = null

    /**
     * Milliseconds when an ad was last dismissed; 0 until then, which gives secondsSince a value
     * far above the 35 s gap.
     */
    @JvmField var lastAdShownTime: Long = 0
    @JvmField var premiumUser = false
    @JvmField var consentGiven = false
    @JvmField var canShowAd = false
    @JvmField var timeoutTimer: CountDownTimer? = null

    fun showInterstitial(
        activity: Activity,
        interAdId: String,
        showLoading: Boolean = true,
        onComplete: () -> Unit
    ) {
        // Both flags are checked again after the 2000 ms wait in ShowInterstitialCoroutine, so
        // clearing either during that wait skips the ad.
        interstitialAllowed = true
        isDefaultEnabled = true

        if (!BillingManager.premium && isNetworkAvailable(activity)) {
            // Worked case: an ad dismissed 20 s ago gives secondsSince(lastAdShownTime) = 20, not
            // above 35, so onComplete runs at once with no ad.
            if (!adsBlocked && !adShowing && adCounter == 1 &&
                (secondsSince(lastAdShownTime) > 35 && secondsSince(lastTimestamp) > 10)) {

                if (showLoading) LoadingDialogs.showLoading(activity, null)
                adShowing = true

                // Started with 8000 ms before the coroutine runs, so its countdown spans the 2000
                // ms wait and the show.
                timeoutTimer = ActivityTimer(8000, activity)
                timeoutTimer?.start()

                if (normalAd != null || lowAd != null || highAd != null) {
                    CoroutineScope(Dispatchers.IO).launch {
                        ShowAndLoadCoroutine.run(
                            activity,
                            onComplete,
                            interAdId
                        )
                    }
                    // adShowing is reset by the ad callbacks once the ad is done
                    return
                } else {
                    // No ad cached: the caller continues at once and a load is started unless one
                    // is already in progress.
                    // The loading dialog closes first: once onComplete finishes the activity,
                    // dismissLoading leaves it showing.
                    LoadingDialogs.dismissLoading(activity)
                    onComplete()
                    if (!adLoading) loadInterstitial(activity, interAdId)
                }
            } else {
                onComplete()
            }
        } else {
            onComplete()
        }
        // Reached on every path except the cached-ad return.
        adShowing = false
    }

    fun loadInterstitial(activity: Activity, interAdId: String) {
        // A request is made only when normalAd is empty, so an already loaded ad is kept, and only
        // when adCounter is 1.
        if (normalAd == null) {
            adLoading = true
            Log.d("InterstitialADTag", "Ad load called. high")
            if (adCounter != 1) return
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(activity, interAdId, adRequest, LoadCallback(activity))
        }
    }

    class LoadCallback(private val activity: Activity) : InterstitialAdLoadCallback() {
        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            Log.i("InterstitialADTag", "onAdLoaded high")
            // The loaded ad always lands in normalAd.
            normalAd = interstitialAd
            Log.i("InterstitialADLOG", "high ad loaded, Normal")
            adLoading = false
        }

        /**
         * On failure, retries once with the R.string.doc_Ad_id unit and InterstitialAdListener
         * instead of interAdId.
         */
        override fun onAdFailedToLoad(err: LoadAdError) {
            Log.d("InterstitialADTag", err.message)
            normalAd = null
            adLoading = false
            // Runs the timer's finish handler at once rather than waiting out its countdown.
            timeoutTimer?.onFinish()
            Log.i("InterstitialADLOG", "high ad failed, Normal")
            if (normalAd == null) {
                adLoading = true
                Log.d("InterstitialADTag", "Ad load called. low")
                if (adCounter == 1) {
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(activity, activity.getString(R.string.doc_Ad_id), adRequest, InterstitialAdListener())
                }
            }
            Log.i("InterstitialADTag", "onAdFailedToLoad high: ${err.message}")
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and later a network counts only if it reports Wi-Fi, cellular or Ethernet
        // transport; a null active network or null capabilities gives false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo ?: return false
            @Suppress("DEPRECATION")
            networkInfo.isConnected
        }
    }

    /**
     * Whole seconds, truncated, from a millisecond timestamp to now: since = now - 10_900 gives
     * 10, which does not pass the > 10 check on lastTimestamp.
     */
    fun secondsSince(since: Long): Int {
        val now = Calendar.getInstance().timeInMillis
        val diff = now - since
        return TimeUnit.MILLISECONDS.toSeconds(diff).toInt()
    }
}
