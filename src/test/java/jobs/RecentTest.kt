package jobs

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.docview.FileScanActivity
import app.pdf.util.PopWindowUtils
import com.alvoTia.activities.MainActivity
import com.alvoTia.topNavigation.ntb.NavigationTabBar
import com.alvoTia.ui.MainFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pdfviewer.pdfreader.eagle.apps.R
import host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Keeping track of documents: the Recent and Bookmarks tabs, and stars in every list. */
@RunWith(RobolectricTestRunner::class)
class RecentTest {
    @Test
    fun recentListsEachOpenedDocumentOnceByTypeRemovesOpensAndDropsAMissingFile() {
        val a = start()
        for (name in listOf("Guide.pdf", "Notes.txt", "Letter.pdf", "Guide.pdf")) view(a, name)
        nav(a, R.id.bottomNavigationRecentID)
        assertTrue(shown(a), "Recent (3)" in Device.texts(a))
        assertEquals(listOf("Guide.pdf", "Letter.pdf", "Notes.txt"), names(a))
        val tabs = main(a).recentFragment.binding.ntbHorizontal
        subTab(a, tabs, 1)
        assertEquals(listOf("Guide.pdf", "Letter.pdf"), names(a))
        subTab(a, tabs, 5)
        assertEquals(listOf("Notes.txt"), names(a))
        subTab(a, tabs, 0)

        menu(row(a, "Notes.txt"), "Remove from recent")
        assertTrue(shown(a), "Recent (2)" in Device.texts(a) && "Notes.txt" !in names(a))

        File(Device.samples, "Letter.pdf").delete()
        Device.run(2100)
        row(a, "Letter.pdf").performClick()
        Device.run(1000)
        assertEquals("The file does not exist", ShadowToast.getTextOfLatestToast())
        assertTrue(shown(a), "Recent (1)" in Device.texts(a) && "Letter.pdf" !in names(a))

        Device.run(2100)
        shadowOf(a).clearNextStartedActivities()
        row(a, "Guide.pdf").performClick()
        assertEquals(File(Device.samples, "Guide.pdf").path, shadowOf(a).nextStartedActivity.data?.path)
    }

    @Test
    fun starsSetAndTakenAwayInFilesRecentAndPopupsShowInEveryListAndTheBookmarksTab() {
        val a = start()
        menu(row(a, "Letter.pdf"), "Bookmark")
        assertTrue(starred(a, "Letter.pdf"))
        view(a, "Guide.pdf")
        nav(a, R.id.bottomNavigationRecentID)
        menu(row(a, "Guide.pdf"), "Bookmark")
        assertTrue(starred(a, "Guide.pdf"))
        nav(a, R.id.bottomNavigationFileID)
        assertTrue(starred(a, "Guide.pdf"))

        nav(a, R.id.bottomNavigationBookmarkId)
        assertTrue(shown(a), "Bookmarks (2)" in Device.texts(a) && names(a).toSet() == setOf("Guide.pdf", "Letter.pdf"))
        val tabs = main(a).bookmarkFragment.binding.ntbHorizontal
        subTab(a, tabs, 1)
        assertEquals(setOf("Guide.pdf", "Letter.pdf"), names(a).toSet())
        subTab(a, tabs, 5)
        assertEquals(listOf<String>(), names(a))
        subTab(a, tabs, 0)

        // Taken away with the star of the Recent row, then in the Bookmarks popup.
        nav(a, R.id.bottomNavigationRecentID)
        row(a, "Guide.pdf").findViewById<View>(R.id.ivStar).performClick()
        Device.run(1500)
        assertTrue(!starred(a, "Guide.pdf"))
        nav(a, R.id.bottomNavigationBookmarkId)
        assertEquals(listOf("Letter.pdf"), names(a))
        menu(row(a, "Letter.pdf"), "Remove bookmark")
        assertEquals(listOf<String>(), names(a))
        nav(a, R.id.bottomNavigationFileID)
        assertTrue(!starred(a, "Guide.pdf") && !starred(a, "Letter.pdf"))

        // The star of a Files row takes it away too.
        menu(row(a, "Notes.txt"), "Bookmark")
        row(a, "Notes.txt").findViewById<View>(R.id.ivStar).performClick()
        Device.run(1500)
        assertTrue(!starred(a, "Notes.txt"))
    }

    /** A later start; an earlier test may have ended during a scan, which a fresh process has not. */
    private fun start(): MainActivity {
        FileScanActivity.isFetchingPDF = false
        Device.boot().getSharedPreferences("VTK_PREFS", 0).edit().putBoolean("isFirstStart", false).commit()
        val activity = Device.launch(MainActivity::class.java).get()
        Device.run(3000)
        return activity
    }

    private fun main(a: MainActivity) = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first { it is MainFragment } as MainFragment

    /** Opens a document from the Files tab in its viewer, then closes the viewer. */
    private fun view(a: MainActivity, name: String) {
        nav(a, R.id.bottomNavigationFileID)
        Device.run(1100)
        row(a, name).performClick()
        val intent = shadowOf(a).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val viewer = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        Device.run(1500)
        viewer.pause().stop().destroy()
    }

    private fun shown(a: Activity) = Device.texts(a).toString()

    private fun names(a: Activity) = Device.texts(a).filter { it.endsWith(".pdf") || it.endsWith(".txt") }

    /** Whether the row of the document on screen shows its star. */
    private fun starred(a: Activity, name: String) = row(a, name).findViewById<View>(R.id.ivStar).visibility == View.VISIBLE

    private fun nav(a: Activity, item: Int) {
        a.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = item
        Device.run(1000)
    }

    /** Taps a sub-tab; drawing lets the pager scroll to its page. */
    private fun subTab(a: Activity, tabs: NavigationTabBar, index: Int) {
        tabs.getChildAt(index).performClick()
        repeat(6) {
            val root = a.window.decorView
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            Device.run(100)
        }
    }

    private fun row(a: Activity, name: String): View {
        var view = Device.find(a.window.decorView) { it is TextView && it.text.toString() == name } ?: throw AssertionError("no row $name in ${shown(a)}")
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    private fun menu(row: View, entry: String) {
        row.findViewById<View>(R.id.ivOptions).performClick()
        Device.run(500)
        Device.find(PopWindowUtils.popupWindow!!.contentView) { it is TextView && it.text.toString() == entry }!!.performClick()
        Device.run(1500)
    }
}
