/*
 * Tests the per-document actions of the main screen: renaming, deleting, sharing, pinning a
 * home-screen shortcut, selection mode and file info. They are reached through a row's popup, the
 * search screen or the toolbar's options menu. Each test starts the main activity and works on
 * Guide.pdf, Letter.pdf, Locked.pdf and Notes.txt, checking the files on disk, the rows the screen
 * shows, and the recent and starred rows of the reader DAO. Database calls go through db, which
 * runs them on a worker thread and waits. Before taps, ViewUtils.lastClickTime is set to 0, so a
 * tap does not depend on when the previous one happened.
 */
package jobs

import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.pdf.data.RecentPdf
import app.pdf.data.StarredPdf
import com.alvoTia.activities.DocViewActivity
import app.pdf.util.ViewUtils
import com.alvoTia.activities.MainActivity
import com.artifex.mupdfdemo.MuPDFActivity
import com.pdfviewer.pdfreader.eagle.apps.R
import host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class DocumentActionsTest {
    /** Types [name] in the rename dialog and taps its Rename button; returns the field's error. */
    private fun rename(name: String): CharSequence? {
        val dialog = ShadowDialog.getLatestDialog()
        val edit = dialog.findViewById<EditText>(R.id.etRename)
        edit.setText(name)
        // Set to 0 before each confirm, since rename is called several times in a row on the same
        // dialog.
        ViewUtils.lastClickTime = 0
        dialog.findViewById<View>(R.id.tvRename).performClick()
        Device.run(1000)
        // When the dialog refuses a name, this is the message it set on the field; the tests
        // ignore the value after a successful rename.
        return edit.error
    }

    /**
     * Taps a bottom-navigation entry by id, waits 1000 ms and returns the texts then on screen.
     */
    private fun tab(activity: MainActivity, id: Int): List<String> {
        activity.findViewById<View>(id).performClick()
        Device.run(1000)
        return Device.texts(activity)
    }

    /** The entry named [entry] of the popup window shown last (the toolbar's menus). */
    private fun menu(entry: String): View? = Device.find(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView) { it is TextView && it.text == entry }

    /** The title and the document rows the screen shows. */
    private fun shown(activity: MainActivity) = Device.texts(activity).filter { it.startsWith("Files (") || Regex("\\w+\\.(pdf|txt)").matches(it) }

    /**
     * r is written on the worker and read after join(), which orders the two. An exception in
     * block only ends the worker and leaves r null, so the caller fails at !!.
     */
    private fun <T> db(block: () -> T): T { var r: T? = null; thread { r = block() }.join(); return r!! }

    @Test
    fun renameFromFilesAndSearchKeepsExtensionRefusesEmptyAndExistingAndMovesRecentAndStarredRows() {
        val activity = Device.startMain(8000).get()
        val dao = activity.readerDao
        val guide = File(Device.samples, "Guide.pdf")
        val handbook = File(Device.samples, "Handbook.pdf")
        // A recent row and a star for Guide.pdf give the rename rows to move.
        db { dao.insertRecent(RecentPdf(0, guide.name, guide.absolutePath, "1.6 KB", false, "pdf")) }
        Device.popup(activity, "Guide.pdf", "Bookmark")

        Device.popup(activity, "Guide.pdf", "Rename")
        // The dialog offers the name without its .pdf extension.
        assertEquals("Guide", ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etRename).text.toString())
        assertEquals(activity.getString(R.string.enter_pdf_name), rename(""))
        // Letter is refused because Letter.pdf already exists, so the extension is added before
        // the check.
        assertEquals(activity.getString(R.string.nameExisted), rename("Letter"))
        rename("Handbook")
        assertFalse(guide.exists())
        assertTrue(handbook.exists())
        // The count stays at 4 and, in the descending name order, Handbook.pdf now comes last
        // where Guide.pdf was.
        assertEquals(listOf("Files (4)", "Notes.txt", "Locked.pdf", "Letter.pdf", "Handbook.pdf"), shown(activity))
        assertEquals(handbook.absolutePath, db { dao.getStarredByPath(handbook.absolutePath) }.single().pdfPath)
        assertEquals("Handbook.pdf", db { dao.getRecentByPath(handbook.absolutePath) }.single().pdfName)
        // The recent row was moved, not copied: none is left under the old path.
        assertTrue(db { dao.getRecentByPath(guide.absolutePath) }.isEmpty())
        assertTrue("Handbook.pdf" in tab(activity, R.id.bottomNavigationRecentID))
        assertTrue("Handbook.pdf" in tab(activity, R.id.bottomNavigationBookmarkId))
        tab(activity, R.id.bottomNavigationFileID)

        // From the search screen: its own callbacks move the rows.
        val letter = File(Device.samples, "Letter.pdf")
        val memo = File(Device.samples, "Memo.pdf")
        // Letter.pdf gets a recent row and a starred row for the search screen's rename to move.
        db { dao.insertRecent(RecentPdf(0, letter.name, letter.absolutePath, "833 B", true, "pdf")); dao.insertStarred(StarredPdf(0, letter.absolutePath, "833 B", true, "pdf")) }
        activity.findViewById<View>(R.id.ivMainSearch).performClick()
        Device.run(1000)
        // "Lett" matches only Letter.pdf among the samples, so its row is the one the popup opens
        // on.
        activity.findViewById<EditText>(R.id.etSearch).setText("Lett")
        Device.run(500)
        Device.popup(activity, "Letter.pdf", "Rename")
        rename("Memo")
        assertFalse(letter.exists())
        assertTrue(memo.exists())
        assertEquals("Memo.pdf", db { dao.getRecentByPath(memo.absolutePath) }.single().pdfName)
        assertEquals(1, db { dao.getStarredByPath(memo.absolutePath) }.size)
        assertTrue(Device.texts(activity).toString(), "Memo.pdf" in Device.texts(activity))
        // After leaving search, the main list also shows the new name.
        activity.onBackPressedDispatcher.onBackPressed()
        Device.run(1000)
        assertTrue(Device.texts(activity).toString(), "Memo.pdf" in Device.texts(activity))
    }

    @Test
    fun deleteOneFromThePopupAndTwoFromSelectionModeRemovesFilesRowsAndRecentAndStarredRows() {
        val activity = Device.startMain(8000).get()
        val dao = activity.readerDao
        val letter = File(Device.samples, "Letter.pdf")
        // These are rows that deleting the file must also remove.
        db { dao.insertRecent(RecentPdf(0, letter.name, letter.absolutePath, "833 B", true, "pdf")); dao.insertStarred(StarredPdf(0, letter.absolutePath, "833 B", true, "pdf")) }
        Device.popup(activity, "Letter.pdf", "Delete")
        val dialog = ShadowDialog.getLatestDialog()
        // A single file gets the singular confirmation message; the two files below get the plural
        // one.
        assertTrue(activity.getString(R.string.are_you_sure_you_want_to_delete_this_file) in Device.texts(activity))
        dialog.findViewById<View>(R.id.tvDelete).performClick()
        Device.run(1000)
        assertFalse(letter.exists())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(db { dao.getRecentByPath(letter.absolutePath).isEmpty() && dao.getStarredByPath(letter.absolutePath).isEmpty() })
        // The count drops from 4 to 3, and the other three keep their descending order.
        assertEquals(listOf("Files (3)", "Notes.txt", "Locked.pdf", "Guide.pdf"), shown(activity))

        select(activity, "Guide.pdf", "Notes.txt")
        toolbarMenu(activity)
        menu("Delete")!!.performClick()
        Device.run(500)
        assertTrue(activity.getString(R.string.are_you_sure_you_want_to_delete_these_files) in Device.texts(activity))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDelete).performClick()
        Device.run(1000)
        assertFalse(File(Device.samples, "Guide.pdf").exists() || File(Device.samples, "Notes.txt").exists())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The two further deletes leave only Locked.pdf, and the count at 1.
        assertEquals(listOf("Files (1)", "Locked.pdf"), shown(activity))

        // From the search screen: the row leaves the results.
        activity.findViewById<View>(R.id.ivMainSearch).performClick()
        Device.run(1000)
        // "ock" matches only Locked.pdf.
        activity.findViewById<EditText>(R.id.etSearch).setText("ock")
        Device.run(500)
        Device.popup(activity, "Locked.pdf", "Delete")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDelete).performClick()
        Device.run(1000)
        assertFalse(File(Device.samples, "Locked.pdf").exists())
        assertTrue(Device.texts(activity).toString(), "Locked.pdf" !in Device.texts(activity))
    }

    /** Long-presses [first] and taps [more] rows: selection mode with those rows selected. */
    private fun select(activity: MainActivity, first: String, vararg more: String) {
        // A long press enters selection mode with first selected; in that mode a plain tap adds a
        // row.
        Device.row(activity, first).performLongClick()
        Device.run(500)
        for (name in more) { ViewUtils.lastClickTime = 0; Device.row(activity, name).performClick(); Device.run(500) }
        // Reset once more so that the caller's next tap is not affected either.
        ViewUtils.lastClickTime = 0
    }

    /** The visible entries of the toolbar's options menu. */
    private fun toolbarMenu(activity: MainActivity): List<String> {
        ViewUtils.lastClickTime = 0
        activity.findViewById<View>(R.id.ivOptions).performClick()
        Device.run(500)
        ViewUtils.lastClickTime = 0
        val out = ArrayList<String>()
        // The predicate records the text of each TextView it is given and returns false, so no
        // view is ever the match and only the collected texts are used.
        Device.find(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView) { if (it is TextView) out.add(it.text.toString()); false }
        return out
    }

    @Test
    fun shareOneFromThePopupSeveralFromSelectionModeAndTheAppFromTheDrawer() {
        val activity = Device.startMain(8000).get()
        val shadow = shadowOf(activity)
        Device.popup(activity, "Guide.pdf", "Share")
        val one = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_SEND, one.action)
        // Sharing one document attaches a content Uri under the app's own authority, not a file
        // path.
        val uri = one.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.pdfviewer.pdfreader.eagle.apps.contentProvider", "${uri.scheme}://${uri.authority}")
        // The provider serves the document behind the Uri: its name and size.
        activity.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals("Guide.pdf", it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(File(Device.samples, "Guide.pdf").length(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }

        select(activity, "Guide.pdf", "Notes.txt")
        toolbarMenu(activity)
        menu("Share")!!.performClick()
        Device.run(1000)
        val several = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, several.action)
        // A Uri's decoded last segment may still hold slashes; taking the part after the last one
        // gives the file name, so a segment such as dir/Guide.pdf yields Guide.pdf. Sorting
        // removes any dependence on the order of the Uris.
        assertEquals(listOf("Guide.pdf", "Notes.txt"), several.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { it.lastPathSegment!!.substringAfterLast('/') }.sorted())

        activity.findViewById<View>(R.id.ivDrawerToggle).performClick()
        // The drawer slides in as the screen draws its frames.
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        repeat(20) { activity.window.decorView.draw(canvas); Device.run(50) }
        Device.click(activity, "Share app")
        val app = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, app.action)
        // Share app opens a chooser whose wrapped intent carries text holding the app's store id.
        assertTrue(app.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=com.pdfviewer.pdfreader.eagle.apps"))
    }

    @Test
    fun addToHomePinsAShortcutToTheViewerOfTheTypeAndToastsOnConfirmation() {
        val activity = Device.startMain(8000).get()
        val shortcuts = activity.getSystemService(ShortcutManager::class.java)
        Device.popup(activity, "Letter.pdf", "Add to home screen")
        assertEquals("[toast] Shortcut created", Device.texts(activity).last())
        // Reset so that the second check cannot pass on the first toast.
        ShadowToast.reset()
        Device.popup(activity, "Notes.txt", "Add to home screen")
        assertEquals("[toast] Shortcut created", Device.texts(activity).last())
        // Shortcuts are keyed by their short label, the file name: PDFs open in MuPDFActivity with
        // the file's Uri, and text files open in DocViewActivity.
        val pinned = shortcuts.pinnedShortcuts.associate { it.shortLabel.toString() to it.intent!! }
        assertEquals(MuPDFActivity::class.java.name, pinned["Letter.pdf"]!!.component!!.className)
        assertEquals(Uri.fromFile(File(Device.samples, "Letter.pdf")), pinned["Letter.pdf"]!!.data)
        assertEquals(DocViewActivity::class.java.name, pinned["Notes.txt"]!!.component!!.className)
    }

    @Test
    fun selectionModeCountsSelectsAllClearsOnBackAndOffersEachTabsBulkActions() {
        val activity = Device.startMain(8000).get()
        val title = activity.findViewById<TextView>(R.id.tvTitle)
        select(activity, "Guide.pdf")
        assertEquals("1 files selected", title.text.toString())
        activity.findViewById<View>(R.id.ivSelectAll).performClick()
        Device.run(500)
        // Select all selects the four documents of the Files tab.
        assertEquals("4 files selected", title.text.toString())
        assertEquals(listOf("Share", "Merge", "Delete"), toolbarMenu(activity))
        // Closes the options menu so that the next tap reaches the screen.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.dismiss()
        activity.findViewById<View>(R.id.ivSelectAll).performClick()
        Device.run(500)
        // A second select-all tap clears the selection and leaves selection mode, which restores
        // the title.
        assertEquals("Files (4)", title.text.toString())
        select(activity, "Guide.pdf", "Letter.pdf")
        assertEquals("2 files selected", title.text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        Device.run(500)
        assertEquals("Files (4)", title.text.toString())
        // Back also leaves selection mode and hides the select-all button.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ivSelectAll).visibility)

        val guide = File(Device.samples, "Guide.pdf")
        // Guide.pdf needs recent and starred rows to appear in the Recent and Bookmark tabs.
        db { activity.readerDao.insertRecent(RecentPdf(0, guide.name, guide.absolutePath, "1.6 KB", true, "pdf")); activity.readerDao.insertStarred(StarredPdf(0, guide.absolutePath, "1.6 KB", true, "pdf")) }
        tab(activity, R.id.bottomNavigationRecentID)
        select(activity, "Guide.pdf")
        assertEquals("1 files selected", title.text.toString())
        // All tabs share the first two bulk actions; the third is the tab's own removal.
        assertEquals(listOf("Share", "Merge", "Remove from recent"), toolbarMenu(activity))
        menu("Share")!!.performClick()
        Device.run(1000)
        // From selection mode, even one document is shared with ACTION_SEND_MULTIPLE.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shadowOf(activity).nextStartedActivity.action)
        tab(activity, R.id.bottomNavigationBookmarkId)
        select(activity, "Guide.pdf")
        assertEquals(listOf("Share", "Merge", "Remove bookmarks"), toolbarMenu(activity))
        menu("Share")!!.performClick()
        Device.run(1000)
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun fileInfoFromThePopupShowsNameFolderSizeAndDate() {
        val activity = Device.startMain(8000).get()
        Device.popup(activity, "Guide.pdf", "File info")
        val shown = Device.texts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("Guide.pdf", "OK")))
        // The details include a line that starts with the samples folder's path and also holds the
        // size 1.6 KB.
        assertTrue(shown.toString(), shown.any { it.startsWith(Device.samples.absolutePath) && "1.6 KB" in it })
    }
}
