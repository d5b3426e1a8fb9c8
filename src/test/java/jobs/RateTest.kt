/*
 * Checks three things: the rating dialog opened from the drawer, the in-app review request after a
 * restart, and the dialog shown when a required update is not taken. The Play libraries run with
 * no Play on the host, so the review and update tests judge them by their PlayCore log lines and
 * by whether the review dialog's activity component was enabled. The rate helper opens the dialog
 * from the drawer and sets the RatingBar, and the star count alone decides what opens next.
 */
package jobs

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.RatingBar
import com.alvoTia.activities.MainActivity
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

/** Rate us, in-app review and the in-app update check, on the served Play libraries. */
@RunWith(RobolectricTestRunner::class)
class RateTest {
    @Test
    fun fourStarsOrMoreOpenTheStorePageFewerOpenFeedback() {
        val activity = Device.startMain(8000).get()
        rate(activity, 5f)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Five stars open the market page of this package and close the rating dialog.
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Three stars, below four, open the Feedback screen with its Send button instead.
        rate(activity, 3f)
        assertTrue(Device.texts(activity).toString(), Device.texts(activity).containsAll(listOf("Feedback", "Send")))
    }

    @Test
    fun aRestartAfterADocumentWasViewedAsksPlayForAReview() {
        val controller = Device.startMain(8000)
        val activity = controller.get()
        val review = ComponentName(activity, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity")
        // A restart before any document was viewed leaves the review component in its default
        // state, so no review was asked for.
        controller.pause().stop().restart().start().resume()
        Device.run(500)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, activity.packageManager.getComponentEnabledSetting(review))

        // Drained so that the next started activity read is the viewer intent from the row click.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        Device.row(activity, "Guide.pdf").performClick()
        Device.run(500)
        val open = shadowOf(activity).nextStartedActivity
        // The main activity is stopped while the viewer runs, and it is restarted only after the
        // viewer is destroyed, so the restart comes after a document was viewed.
        controller.pause().stop()
        val viewer = Device.start(open)
        Device.run(1000)
        viewer.get().onBackPressed()
        viewer.pause().stop().destroy()
        ShadowLog.clear()
        controller.restart().start().resume()
        Device.run(1000)
        // The component is now ENABLED, which is how the review request shows on this host.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, activity.packageManager.getComponentEnabledSetting(review))
        // The served review library asks Play, which this host lacks: the flow reports a failure and nothing shows.
        val play = ShadowLog.getLogsForTag("PlayCore").map { it.msg }
        assertTrue(play.toString(), play.any { "requestInAppReview (${activity.packageName})" in it })
        assertTrue(Device.texts(activity).toString(), "Guide.pdf" in Device.texts(activity))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theRequiredUpdateDialogChecksAgainOnOkAndLeavesOnCancel() {
        val activity = Device.startMain(8000).get()
        // The main screen's update check went to Play through the served library.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").any { "AppUpdateService : onError" in it.msg })
        // Play's answer to an immediate update flow (request 1000) that did not update.
        shadowOf(activity).callOnActivityResult(1000, Activity.RESULT_CANCELED, null)
        Device.run(300)
        assertTrue(Device.texts(activity).toString(), Device.texts(activity).containsAll(listOf("Update required", "OK", "Cancel")))
        // The update dialog cannot be cancelled by back or by touching outside it, so only OK or
        // Cancel closes it.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
        ShadowLog.clear()
        // OK starts the update check again, seen as a new PlayCore error after the log was
        // cleared, and keeps the activity open.
        Device.click(activity, "OK")
        assertTrue(ShadowLog.getLogsForTag("PlayCore").any { "AppUpdateService : onError" in it.msg })
        assertFalse(activity.isFinishing)
        shadowOf(activity).callOnActivityResult(1000, Activity.RESULT_CANCELED, null)
        Device.run(300)
        // Cancel leaves the app by finishing the activity.
        Device.click(activity, "Cancel")
        assertTrue(activity.isFinishing)
    }

    /** Rate us from the drawer, then the given stars. */
    private fun rate(activity: MainActivity, stars: Float) {
        Device.openDrawer(activity)
        Device.click(activity, "Rate us")
        Device.settle(activity)
        // Drains the activities started while opening the dialog, so the next one read comes from
        // the rating.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        (Device.find(ShadowDialog.getLatestDialog().window!!.decorView) { it is RatingBar } as RatingBar).rating = stars
        Device.run(1000)
    }
}
