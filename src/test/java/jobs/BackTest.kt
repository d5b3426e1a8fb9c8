package jobs

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.pdf.util.ViewUtils
import com.alvoTia.activities.MainActivity
import com.alvoTia.ui.MainFragment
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

/** Job 8: the privacy policy from the drawer, and back in the main screen. */
@RunWith(RobolectricTestRunner::class)
class BackTest {
    @Test
    fun privacyOpensItsLinkAndBackClosesTheDrawerThenSelectionThenReturnsToFilesThenExitsOnASecondPress() {
        val app = Device.boot()
        ViewUtils.lastClickTime = 0 // the debounce clock of an earlier test in this process
        app.getSharedPreferences("VTK_PREFS", Context.MODE_PRIVATE).edit().putBoolean("isFirstStart", false).commit()
        val activity = Device.launch(MainActivity::class.java).get()
        Device.run(8000)
        val main = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first { it is MainFragment } as MainFragment
        val drawer = main.binding.root as DrawerLayout
        main.binding.toolbar.ivDrawerToggle.performClick()
        slide(activity)
        while (shadowOf(activity).nextStartedActivity != null) Unit
        Device.click(activity, "Privacy policy")
        val policy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https://privacy.example/privacy-policy.html", policy.dataString)

        back(activity)
        assertFalse(drawer.isDrawerOpen(main.binding.navigationView))
        var row: View = Device.find(activity.window.decorView) { it is TextView && it.text.toString() == "Guide.pdf" }!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performLongClick()
        Device.run(300)
        assertTrue(Device.texts(activity).toString(), "1 files selected" in Device.texts(activity))
        back(activity)
        assertTrue(Device.texts(activity).toString(), "Files (4)" in Device.texts(activity))
        (main.binding.bottomNavigation as BottomNavigationView).selectedItemId = R.id.bottomNavigationRecentID
        Device.run(300)
        assertFalse(Device.texts(activity).toString(), "Guide.pdf" in Device.texts(activity))
        back(activity)
        assertTrue(Device.texts(activity).toString(), Device.texts(activity).containsAll(listOf("Files (4)", "Guide.pdf")))
        back(activity)
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        back(activity)
        assertTrue(activity.isFinishing)
    }

    private fun back(activity: MainActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        slide(activity)
    }

    /** The drawer slides on draw passes, which Robolectric makes only when asked. */
    private fun slide(activity: MainActivity) =
        repeat(10) { Device.run(50); activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))) }
}
