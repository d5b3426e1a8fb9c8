package jobs

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import app.pdf.util.ViewUtils
import com.alvoTia.activities.MainActivity
import com.alvoTia.ui.MainFragment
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

/** Job 4: feedback from the drawer, sent as an email. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @Test
    fun sendIsEnabledByATickedChoiceOrTypedTextAndSendsAnEmailHoldingBoth() {
        val app = Device.boot()
        ViewUtils.lastClickTime = 0 // the debounce clock of an earlier test in this process
        app.getSharedPreferences("VTK_PREFS", Context.MODE_PRIVATE).edit().putBoolean("isFirstStart", false).commit()
        val activity = Device.launch(MainActivity::class.java).get()
        Device.run(8000)
        val main = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first { it is MainFragment } as MainFragment
        main.binding.toolbar.ivDrawerToggle.performClick()
        repeat(20) { Device.run(50); activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))) }
        Device.click(activity, "Feedback")
        while (shadowOf(activity).nextStartedActivity != null) Unit
        val send = Device.find(activity.window.decorView) { it is TextView && it.text.toString() == "Send" }!!

        // Nothing ticked or typed: no email, a request to describe the problem.
        send.performClick()
        assertEquals("Please describe your problem", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        Device.click(activity, "Too many ads")
        assertTrue(send.isClickable)
        Device.click(activity, "Too many ads")
        assertFalse(send.isClickable)
        (Device.find(activity.window.decorView) { it is EditText } as EditText).setText("Pages turn slowly")
        assertTrue(send.isClickable)
        Device.click(activity, "The app is slow")

        send.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        val mail = Uri.decode(email.dataString)
        assertTrue(mail, mail.startsWith("mailto:") && "-The app is slow" in mail && "Pages turn slowly" in mail && "Too many ads" !in mail)
    }
}
