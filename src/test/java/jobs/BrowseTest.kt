/*
 * Exercises the main screen's lists against the four sample documents, three PDFs and one text
 * file, with each test starting the main activity afresh. The tests read the screen through
 * Device.texts and tap rows and popups through the Device helpers. Where the screen cannot show
 * it, they check the app's state directly: FileScanActivity's static scan lists, the main
 * fragment's preferences under sortingBy and myView, and the starred rows of the Room database.
 */
package jobs

import android.app.Activity
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.docview.FileScanActivity
import com.alvoTia.activities.MainActivity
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
import java.io.File
import kotlin.concurrent.thread

/** The lists of the main screen: the Files tab, search, sort and the list/grid toggle. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    @Test
    fun filesTabListsEachTypeWithCountsAndPullToRefreshRescansWithoutDuplicates() {
        val a = Device.startMain().get()
        val files = Device.mainFragment(a).fileFragment
        assertTrue(shown(a), Device.texts(a).containsAll(listOf("Files (4)", "Guide.pdf", "Letter.pdf", "Locked.pdf", "Notes.txt")))
        // Sub-tab 1 shows three documents, including Guide.pdf but not Notes.txt. Sub-tab 2 shows
        // none, with its empty message, and sub-tab 5 shows only the text file.
        Device.subTab(a, files.binding.ntbHorizontal, 1)
        assertTrue(shown(a), "Files (3)" in Device.texts(a) && "Guide.pdf" in Device.texts(a) && "Notes.txt" !in Device.texts(a))
        Device.subTab(a, files.binding.ntbHorizontal, 2)
        assertTrue(shown(a), Device.texts(a).containsAll(listOf("Files", "No PDF files found")) && "Guide.pdf" !in Device.texts(a))
        Device.subTab(a, files.binding.ntbHorizontal, 5)
        assertTrue(shown(a), "Files (1)" in Device.texts(a) && "Notes.txt" in Device.texts(a) && "Guide.pdf" !in Device.texts(a))
        Device.subTab(a, files.binding.ntbHorizontal, 0)

        Device.pdf(File(Device.samples, "Report.pdf"), 2)
        // The refresh listener sits in SwipeRefreshLayout's private mListener field; calling it
        // directly runs the same rescan a pull gesture would, without simulating the gesture.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(files.filesRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        Device.run(2000)
        assertTrue(shown(a), Device.texts(a).containsAll(listOf("Files (5)", "Report.pdf", "Letter.pdf")))
        // After Report.pdf is added, the scan lists hold 5 files, 4 PDFs and 1 text file; a rescan
        // that appended to the first scan's 4, 3 and 1 entries would give 9, 7 and 2 instead.
        assertEquals(listOf(5, 4, 1), listOf(FileScanActivity.filesList.size, FileScanActivity.pdfList.size, FileScanActivity.textList.size))
    }

    @Test
    fun searchFiltersByNameHighlightsOpensStarsClearsAndShowsNoResult() {
        val a = Device.startMain().get()
        a.findViewById<View>(R.id.ivMainSearch).performClick()
        Device.run(1000)
        val query = Device.find(a.window.decorView) { it is EditText } as EditText
        query.setText("gui")
        Device.run(500)
        assertTrue(shown(a), "Guide.pdf" in Device.texts(a) && "Letter.pdf" !in Device.texts(a))
        val name = Device.find(a.window.decorView) { it is TextView && it.text.toString() == "Guide.pdf" } as TextView
        // Characters 0 to 3 are the typed "gui"; any span over them shows that the match is
        // marked.
        assertTrue((name.text as Spanned).getSpans(0, 3, Any::class.java).isNotEmpty())

        // Star from the results' popup, then take the star away again there.
        Device.popup(a, "Guide.pdf", "Bookmark", 1500)
        assertEquals(View.VISIBLE, Device.row(a, "Guide.pdf").findViewById<View>(R.id.ivStar).visibility)
        assertEquals(1, starred(a, "Guide.pdf"))
        Device.popup(a, "Guide.pdf", "Remove bookmark", 1500)
        assertEquals(0, starred(a, "Guide.pdf"))
        assertFalse(FileScanActivity.filesList.first { it.file.name == "Guide.pdf" }.selected)

        Device.run(1000)
        Device.row(a, "Guide.pdf").performClick()
        Device.run(500)
        // Tapping a result starts the viewer with the sample file's path as its data.
        assertEquals(File(Device.samples, "Guide.pdf").path, shadowOf(a).nextStartedActivity.data?.path)

        query.setText("zzz")
        Device.run(500)
        assertTrue(shown(a), "No result found" in Device.texts(a))
        a.findViewById<View>(R.id.ivClear).performClick()
        Device.run(500)
        assertTrue(shown(a), "Search files" in Device.texts(a) && query.text.isEmpty())
    }

    @Test
    fun sortDialogReordersTheListsKeepsTheOrderAndPreselectsIt() {
        val a = Device.startMain().get()
        Device.popup(a, "Letter.pdf", "Bookmark", 1500)
        Device.popup(a, "Guide.pdf", "Bookmark", 1500)
        a.findViewById<View>(R.id.ivSort).performClick()
        Device.run(500)
        // Before any choice, the dialog has Z to A checked, which matches the descending order of
        // the names below.
        assertEquals("Name (Z to A)", checkedSort())
        assertEquals(listOf("Notes.txt", "Locked.pdf", "Letter.pdf", "Guide.pdf"), names(a))
        // The fast scroller's label follows the same order: the first letter of a name.
        assertEquals("N", Device.mainFragment(a).fileFragment.filesAdapter!!.getPopupText(0))

        Device.click(a, "Name (A to Z)", 200)
        Device.click(a, "Sort")
        assertEquals(listOf("Guide.pdf", "Letter.pdf", "Locked.pdf", "Notes.txt"), names(a))
        assertEquals(1, Device.mainFragment(a).pref.getInt("sortingBy", 0))
        // The stored order applies to other lists too: the Bookmark tab lists the two names
        // starred above in A to Z order.
        Device.nav(a, R.id.bottomNavigationBookmarkId)
        assertEquals(listOf("Guide.pdf", "Letter.pdf"), names(a))
        a.findViewById<View>(R.id.ivSort).performClick()
        Device.run(500)
        // Reopening the dialog preselects the saved choice, not the default.
        assertEquals("Name (A to Z)", checkedSort())
    }

    @Test
    fun listGridToggleCyclesTheLayoutsOfEveryListAndKeepsIt() {
        val a = Device.startMain().get()
        val main = Device.mainFragment(a)
        Device.nav(a, R.id.bottomNavigationRecentID)
        // Recent and Bookmark are visited before the loop, whose checks dereference their
        // recyclers with !!.
        Device.nav(a, R.id.bottomNavigationBookmarkId)
        Device.nav(a, R.id.bottomNavigationFileID)
        // Built as a lambda so that each check reads the fragments' recycler fields at that
        // moment.
        val lists = { listOf(main.fileFragment.filesRecycler, main.fileFragment.textRecycler, main.recentFragment.allList, main.bookmarkFragment.allRecycler) }
        // Each pair is the myView value and the span count every list must then show. The taps
        // cycle through 1 with two columns, 2 with three, then 0 with a linear list, which counts
        // as one span; a layout manager of any other kind fails the cast.
        for ((view, spans) in listOf(1 to 2, 2 to 3, 0 to 1)) {
            a.findViewById<View>(R.id.ivGrid).performClick()
            Device.run(300)
            assertEquals(view, main.pref.getInt("myView", -1))
            for (list in lists()) assertEquals(spans, (list!!.layoutManager as? GridLayoutManager)?.spanCount ?: (list.layoutManager as LinearLayoutManager).let { 1 })
        }
        // The menu's grid entry gives the two-column rows their dividers at once: only the left column keeps one.
        a.findViewById<View>(R.id.ivGrid).performClick()
        main.binding.toolbar.ivOptions.performClick()
        Device.run(500)
        shadowOf(a.application).latestPopupWindow.contentView.findViewById<View>(R.id.tvGridLayout).performClick()
        Device.run(300)
        // One more tap sets two columns again, so children 0 and 1 are the left and right cells of
        // the first row.
        assertEquals(listOf(View.VISIBLE, View.GONE), (0..1).map { main.fileFragment.filesRecycler!!.getChildAt(it).findViewById<View>(R.id.viewVertical).visibility })
    }

    /** Room refuses the main thread. */
    private fun starred(a: MainActivity, name: String): Int {
        var rows = 0
        // join() waits for the worker and makes its write to rows visible here before rows is
        // returned.
        thread { rows = a.readerDao.getStarredByPath(File(Device.samples, name).path).size }.join()
        return rows
    }

    private fun shown(a: Activity) = Device.texts(a).toString()

    /**
     * Reads the label of the checked radio button in the most recently created dialog, which is
     * the sort dialog.
     */
    private fun checkedSort() = (Device.find(ShadowDialog.getLatestDialog().window!!.decorView) { it is RadioButton && it.isChecked } as RadioButton).text.toString()

    /** The document names the screen shows, top to bottom. */
    private fun names(a: Activity) = Device.texts(a).filter { it.endsWith(".pdf") || it.endsWith(".txt") }
}
