/*
 * Checks the Recent and Bookmarks tabs of the main activity and the star that rows show in every
 * list. The view helper opens documents from the Files tab in the viewer, which adds them to
 * Recent. The names helper reads the list back, keeping only on-screen texts that end in .pdf or
 * .txt. Stars are set and taken away from popups, from row stars and in selection mode. They are
 * checked with starred, which reads the star's visibility on the named row, and with the Bookmarks
 * count and sub-tabs. The static file list of FileScanActivity is read to check the selection
 * state.
 */
package jobs

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.docview.FileScanActivity
import app.pdf.util.ViewUtils
import com.alvoTia.activities.MainActivity
import com.pdfviewer.pdfreader.eagle.apps.R
import host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Keeping track of documents: the Recent and Bookmarks tabs, and stars in every list. */
@RunWith(RobolectricTestRunner::class)
class RecentTest {
    @Test
    fun recentListsEachOpenedDocumentOnceByTypeRemovesOpensAndDropsAMissingFile() {
        val a = Device.startMain().get()
        // Guide.pdf is opened twice, yet Recent counts 3, so each document is listed once.
        for (name in listOf("Guide.pdf", "Notes.txt", "Letter.pdf", "Guide.pdf")) view(a, name)
        Device.nav(a, R.id.bottomNavigationRecentID)
        assertTrue(shown(a), "Recent (3)" in Device.texts(a))
        assertEquals(listOf("Guide.pdf", "Letter.pdf", "Notes.txt"), names(a))
        val tabs = Device.mainFragment(a).recentFragment.binding.ntbHorizontal
        // Sub-tab 1 keeps only the PDFs and sub-tab 5 only Notes.txt; index 0 shows all of them
        // again, which the steps after this rely on.
        Device.subTab(a, tabs, 1)
        assertEquals(listOf("Guide.pdf", "Letter.pdf"), names(a))
        Device.subTab(a, tabs, 5)
        assertEquals(listOf("Notes.txt"), names(a))
        Device.subTab(a, tabs, 0)

        Device.popup(a, "Notes.txt", "Remove from recent", 1500)
        // Removing from Recent drops the count from 3 to 2, and the file stays on disk.
        assertTrue(shown(a), "Recent (2)" in Device.texts(a) && "Notes.txt" !in names(a))

        // Deleting the file on disk leaves its Recent row in place, and the missing file is found
        // only when that row is tapped.
        File(Device.samples, "Letter.pdf").delete()
        Device.run(2100)
        Device.row(a, "Letter.pdf").performClick()
        Device.run(1000)
        assertEquals("The file does not exist", ShadowToast.getTextOfLatestToast())
        assertTrue(shown(a), "Recent (1)" in Device.texts(a) && "Letter.pdf" !in names(a))

        Device.run(2100)
        // Cleared so that the intent read next is the one the Guide.pdf row starts, whose data
        // path points at the sample file.
        shadowOf(a).clearNextStartedActivities()
        Device.row(a, "Guide.pdf").performClick()
        assertEquals(File(Device.samples, "Guide.pdf").path, shadowOf(a).nextStartedActivity.data?.path)
    }

    @Test
    fun starsSetAndTakenAwayInFilesRecentAndPopupsShowInEveryListAndTheBookmarksTab() {
        val a = Device.startMain().get()
        Device.popup(a, "Letter.pdf", "Bookmark", 1500)
        // Bookmarking from the Files popup shows the star on that row.
        assertTrue(starred(a, "Letter.pdf"))
        view(a, "Guide.pdf")
        Device.nav(a, R.id.bottomNavigationRecentID)
        Device.popup(a, "Guide.pdf", "Bookmark", 1500)
        assertTrue(starred(a, "Guide.pdf"))
        Device.nav(a, R.id.bottomNavigationFileID)
        // A star set from Recent also shows on the Files row.
        assertTrue(starred(a, "Guide.pdf"))

        Device.nav(a, R.id.bottomNavigationBookmarkId)
        assertTrue(shown(a), "Bookmarks (2)" in Device.texts(a) && names(a).toSet() == setOf("Guide.pdf", "Letter.pdf"))
        val tabs = Device.mainFragment(a).bookmarkFragment.binding.ntbHorizontal
        Device.subTab(a, tabs, 1)
        assertEquals(setOf("Guide.pdf", "Letter.pdf"), names(a).toSet())
        Device.subTab(a, tabs, 5)
        // Sub-tab 5 lists nothing here, because both bookmarks are PDFs.
        assertEquals(listOf<String>(), names(a))
        Device.subTab(a, tabs, 0)

        // Taken away with the star of the Recent row, then in the Bookmarks popup.
        Device.nav(a, R.id.bottomNavigationRecentID)
        // The row star takes the bookmark away at once: the star leaves the row and the file
        // leaves the Bookmarks tab.
        Device.row(a, "Guide.pdf").findViewById<View>(R.id.ivStar).performClick()
        Device.run(1500)
        assertTrue(!starred(a, "Guide.pdf"))
        Device.nav(a, R.id.bottomNavigationBookmarkId)
        assertEquals(listOf("Letter.pdf"), names(a))
        Device.popup(a, "Letter.pdf", "Remove bookmark", 1500)
        assertEquals(listOf<String>(), names(a))
        Device.nav(a, R.id.bottomNavigationFileID)
        assertTrue(!starred(a, "Guide.pdf") && !starred(a, "Letter.pdf"))

        // The star of a Files row takes it away too.
        Device.popup(a, "Notes.txt", "Bookmark", 1500)
        // Tapping the star of a bookmarked Files row takes the bookmark away.
        Device.row(a, "Notes.txt").findViewById<View>(R.id.ivStar).performClick()
        Device.run(1500)
        assertTrue(!starred(a, "Notes.txt"))
    }

    @Test
    fun removeBookmarksInSelectionModeTakesAwayOnlyTheStarsOfTheChosenFiles() {
        // A copy of Guide.pdf has the same size and date label.
        val a = Device.startMain { File(Device.samples, "Guide.pdf").copyTo(File(Device.samples, "Guide copy.pdf")) }.get()
        Device.popup(a, "Guide.pdf", "Bookmark", 1500)
        Device.popup(a, "Guide copy.pdf", "Bookmark", 1500)
        Device.nav(a, R.id.bottomNavigationBookmarkId)
        // A long click enters selection mode with Guide.pdf chosen.
        Device.row(a, "Guide.pdf").performLongClick()
        Device.run(500)
        // Zeroed so the click debounce does not drop the options tap that comes right after the
        // long click.
        ViewUtils.lastClickTime = 0
        a.findViewById<View>(R.id.ivOptions).performClick()
        Device.run(500)
        Device.find(shadowOf(a.application).latestPopupWindow.contentView) { it is TextView && it.text == "Remove bookmarks" }!!.performClick()
        Device.run(1500)
        // Only the chosen file loses its bookmark, although the copy has the same size and date
        // label.
        assertEquals(listOf("Guide copy.pdf"), names(a))
        Device.nav(a, R.id.bottomNavigationFileID)
        assertTrue(!starred(a, "Guide.pdf") && starred(a, "Guide copy.pdf"))
        // The copy's entry in the static file list still has selected set.
        assertTrue(FileScanActivity.filesList.single { it.file.name == "Guide copy.pdf" }.selected)
    }

    /** Opens a document from the Files tab in its viewer, then closes the viewer. */
    private fun view(a: MainActivity, name: String) {
        Device.nav(a, R.id.bottomNavigationFileID)
        Device.run(1100)
        Device.row(a, name).performClick()
        val intent = shadowOf(a).nextStartedActivity
        val viewer = Device.start(intent)
        Device.run(1500)
        // The viewer goes through pause, stop and destroy, so it is closed before the next
        // document is opened.
        viewer.pause().stop().destroy()
    }

    private fun shown(a: Activity) = Device.texts(a).toString()

    private fun names(a: Activity) = Device.texts(a).filter { it.endsWith(".pdf") || it.endsWith(".txt") }

    /** Whether the row of the document on screen shows its star. */
    private fun starred(a: Activity, name: String) = Device.row(a, name).findViewById<View>(R.id.ivStar).visibility == View.VISIBLE

}
