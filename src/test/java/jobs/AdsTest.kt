/*
 * Drives the app through three phases: launch, a document viewer and its exit, and the return to
 * the main screen. After each phase it checks that the app's ad requests logged their no-fill
 * failures and that the class-level ad flags in InterstitialHelper, AppUtils and AppOpenManager
 * are all false. Log checks read Robolectric's ShadowLog, filtered to three tags, so the log is
 * cleared before any phase whose lines must come only from that phase.
 */
package jobs

import android.view.View
import app.ads.interstitial.InterstitialHelper
import app.pdf.util.AppUtils
import com.advertisment.AppOpenManager
import com.pdfviewer.pdfreader.eagle.apps.R
import host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Every ad goes through the ad stand-in, which never fills, and the app goes on. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Test
    fun splashViewerExitAndAppOpenInterstitialsBannerAndNativeAdsFailAndTheAppGoesOnWithNoFlagLeftSet() {
        val controller = Device.startMain(8000)
        val activity = controller.get()
        assertTrue(Device.texts(activity).toString(), "Guide.pdf" in Device.texts(activity))
        // containsAll ignores order and other lines; nothing has cleared the log yet, so these
        // lines may come from any point since boot.
        assertTrue(adLogs().toString(), adLogs().containsAll(listOf(
            "InterstitialADLOG: splash high failed", "InterstitialADLOG: splash low failed", "InterstitialADLOG: low ad failed, Normal",
            "AppOpenManager: onAdFailedToLoad: No fill.", "SingleAdsStatus: onAdFailedToLoad Home", "SingleAdsStatus: onAdFailedToLoad native: No fill.")))
        assertNoAdFlag()

        // The viewer's banner fails and its place closes; back asks for the exit interstitial, which has none.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        Device.row(activity, "Guide.pdf").performClick()
        Device.run(500)
        val open = shadowOf(activity).nextStartedActivity
        // The main screen is paused and stopped before the viewer starts, so the later return goes
        // through the stopped-activity path of restart, start and resume.
        controller.pause().stop()
        val viewer = Device.start(open)
        Device.run(1000)
        assertEquals(View.GONE, viewer.get().findViewById<View>(R.id.nativeContainer).visibility)
        // The same low-ad failure line was already logged at launch, so without clearing, the
        // check after back would pass even if back asked for no ad.
        ShadowLog.clear()
        viewer.get().onBackPressed()
        Device.run(1000)
        assertTrue(viewer.get().isFinishing)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertTrue(adLogs().toString(), "InterstitialADLOG: low ad failed, Normal" in adLogs())
        assertNoAdFlag()

        // Back in the app, the app-open ad is asked for again.
        viewer.pause().stop().destroy()
        ShadowLog.clear()
        controller.restart().start().resume()
        Device.run(1000)
        assertTrue(adLogs().toString(), "AppOpenManager: onAdFailedToLoad: No fill." in adLogs())
        assertTrue(Device.texts(activity).toString(), "Guide.pdf" in Device.texts(activity))
        assertNoAdFlag()
    }

    private fun adLogs() = ShadowLog.getLogs()
        .filter { it.tag in setOf("InterstitialADLOG", "AppOpenManager", "SingleAdsStatus") }.map { "${it.tag}: ${it.msg}" }

    private fun assertNoAdFlag() {
        val flags = mapOf("adLoading" to InterstitialHelper.adLoading, "adShowing" to InterstitialHelper.adShowing,
            "isFullScreenAdShowing" to AppUtils.isFullScreenAdShowing, "AppOpenManager.isShowingAd" to AppOpenManager.isShowingAd,
            "isAdInProgress" to AppUtils.isAdInProgress)
        // Keeps only the flags that are still true, so a failure names them, for instance
        // [adShowing], instead of just reporting false.
        assertEquals(flags.toString(), emptyList<String>(), flags.filterValues { it }.keys.toList())
    }
}
