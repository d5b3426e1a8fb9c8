/*
 * Drives the drawer's Feedback screen on the main activity and checks when its Send button becomes
 * clickable and what email it starts. Send refuses with a toast until a choice is ticked or text
 * is typed, and the sent email carries the ticked choice and the typed text but not a choice that
 * was ticked and then unticked.
 */
package jobs

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Feedback from the drawer, sent as an email. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @Test
    fun sendIsEnabledByATickedChoiceOrTypedTextAndSendsAnEmailHoldingBoth() {
        val activity = Device.startMain(8000).get()
        Device.openDrawer(activity)
        Device.click(activity, "Feedback")
        // Drains the queue of started activities so that the later read of nextStartedActivity
        // returns only the chooser that Send starts.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        val send = Device.find(activity.window.decorView) { it is TextView && it.text.toString() == "Send" }!!

        // Nothing ticked or typed: no email, a request to describe the problem.
        send.performClick()
        assertEquals("Please describe your problem", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        // Tapping the same choice twice ticks it and then unticks it, so Send goes from clickable
        // back to unclickable while nothing else is entered.
        Device.click(activity, "Too many ads")
        assertTrue(send.isClickable)
        Device.click(activity, "Too many ads")
        assertFalse(send.isClickable)
        (Device.find(activity.window.decorView) { it is EditText } as EditText).setText("Pages turn slowly")
        assertTrue(send.isClickable)
        // Too many ads is unticked at this point, so only this choice and the typed text should
        // reach the mail.
        Device.click(activity, "The app is slow")

        send.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser wraps the email intent in EXTRA_INTENT, and the class-typed
        // getParcelableExtra reads it back as an Intent.
        val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // The mailto data is percent-encoded, so it is decoded before the substring checks; the
        // ticked choice appears in the body with a leading dash.
        val mail = Uri.decode(email.dataString)
        assertTrue(mail, mail.startsWith("mailto:") && "-The app is slow" in mail && "Pages turn slowly" in mail && "Too many ads" !in mail)
    }
}
