/*
 * Checks the order in which back presses unwind the main screen: the open drawer first, then
 * selection mode, then a tab other than Files, then a two-press exit where the first press only
 * toasts. Before that, the drawer's privacy entry must start an ACTION_VIEW intent. Every back
 * goes through the activity's OnBackPressedDispatcher, so callbacks registered there receive it as
 * they would a system back.
 */
package jobs

import android.content.Intent
import androidx.drawerlayout.widget.DrawerLayout
import com.alvoTia.activities.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pdfviewer.pdfreader.eagle.apps.R
import host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The privacy policy from the drawer, and back in the main screen. */
@RunWith(RobolectricTestRunner::class)
class BackTest {
    @Test
    fun privacyOpensItsLinkAndBackClosesTheDrawerThenSelectionThenReturnsToFilesThenExitsOnASecondPress() {
        val activity = Device.startMain(8000).get()
        val main = Device.mainFragment(activity)
        val drawer = main.binding.root as DrawerLayout
        Device.openDrawer(activity)
        // Drains the intents started earlier, so the one read after the tap is the privacy
        // policy's.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        Device.click(activity, "Privacy policy")
        val policy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https://privacy.example/privacy-policy.html", policy.dataString)

        back(activity)
        assertFalse(drawer.isDrawerOpen(main.binding.navigationView))
        Device.row(activity, "Guide.pdf").performLongClick()
        Device.run(300)
        assertTrue(Device.texts(activity).toString(), "1 files selected" in Device.texts(activity))
        back(activity)
        assertTrue(Device.texts(activity).toString(), "Files (4)" in Device.texts(activity))
        (main.binding.bottomNavigation as BottomNavigationView).selectedItemId = R.id.bottomNavigationRecentID
        Device.run(300)
        assertFalse(Device.texts(activity).toString(), "Guide.pdf" in Device.texts(activity))
        // From the Recent tab, back returns to the Files tab and its list instead of leaving the
        // app.
        back(activity)
        assertTrue(Device.texts(activity).toString(), Device.texts(activity).containsAll(listOf("Files (4)", "Guide.pdf")))
        back(activity)
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        // The first press at the top level only shows the toast; the activity finishes on the
        // second press.
        assertFalse(activity.isFinishing)
        back(activity)
        assertTrue(activity.isFinishing)
    }

    private fun back(activity: MainActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        Device.settle(activity, 10)
    }
}
