/*
 * Walks the merge flow from a file's popup through the selection screen, search, choosing,
 * removing and adding files, dragging one row to a new place, naming the output and unlocking a
 * locked input. The result is read back with PDFBox one page at a time, so the asserted page texts
 * check both which files were merged and their order. The drag helper sends raw touch events to
 * the list, and the tap helper clicks a view by id and then runs the device before the next step
 * reads the screen.
 */
package jobs

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.pdf.util.getDocumentsFolder
import com.alvoTia.activities.MainActivity
import com.pdfviewer.pdfreader.eagle.apps.R
import host.Device
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Merge, from a file's popup: pick files (with search), remove, add more, reorder, name, unlock. */
@RunWith(RobolectricTestRunner::class)
class MergeTest {
    @Test
    fun mergesTheChosenFilesInTheirOrderIntoTheDocumentsFolder() {
        val app = Device.boot()
        // Written before the launch so that the activity reads the app as not on its first start.
        app.getSharedPreferences("VTK_PREFS", Context.MODE_PRIVATE).edit().putBoolean("isFirstStart", false).commit()
        // An existing Old.pdf in the documents folder lets the test check the name dialog's
        // duplicate check below.
        Device.pdf(File(getDocumentsFolder(), "Old.pdf"), 1)
        val activity = Device.launch(MainActivity::class.java).get()
        Device.run(3000)
        // The Files count is read before the merge, so the count expected afterwards can be
        // computed as one more.
        val count = Device.texts(activity).first { it.startsWith("Files (") }
        Device.popup(activity, "Guide.pdf", "Merge", 2000)
        // The selection screen: Guide.pdf is chosen; search finds Locked.pdf
        activity.findViewById<View>(R.id.ivSearch).performClick()
        // The upper-case LOCK still finds Locked.pdf, so the search ignores case, and Letter.pdf
        // drops out of the list.
        activity.findViewById<EditText>(R.id.etSearch).setText("LOCK")
        Device.run(300)
        assertEquals(false, "Letter.pdf" in Device.texts(activity))
        // Guide.pdf came chosen from the popup, so picking Locked.pdf makes two files, which the
        // next screen reports.
        Device.row(activity, "Locked.pdf").performClick()
        tap(activity, R.id.tvMerge)
        assertTrue(Device.texts(activity).toString(), "2 files selected" in Device.texts(activity))
        // Down to one file the merge is refused; "Add Document" goes back to choose more
        Device.row(activity, "Guide.pdf").findViewById<View>(R.id.ivRemove).performClick()
        tap(activity, R.id.tvMerge)
        assertEquals("[toast] At least two PDF files are required to merge", Device.texts(activity).last())
        Device.row(activity, "Add document").performClick()
        Device.run(1000)
        // Locked.pdf stays first and the newly chosen files follow in this order, so dragging
        // Locked.pdf two rows down gives Letter, Guide, Locked, the page order asserted at the
        // end.
        Device.row(activity, "Letter.pdf").performClick()
        Device.row(activity, "Guide.pdf").performClick()
        tap(activity, R.id.tvMerge)
        drag(activity, "Locked.pdf", 2)
        tap(activity, R.id.tvMerge)
        // The name dialog refuses an empty or an existing name
        val name = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etRename)
        Device.click(activity, "Done")
        assertEquals("Enter a file name", name.error?.toString())
        name.setText("Old")
        Device.click(activity, "Done")
        assertEquals("A file with this name already exists", name.error?.toString())
        name.setText("Merged")
        Device.click(activity, "Done")
        // Locked.pdf asks for its password
        val password = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etPassword)
        // A wrong password sets an error on the field and keeps the same dialog, so this field
        // reference stays valid for the retry.
        password.setText("0000")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvUnlock).performClick()
        Device.run(500)
        assertEquals("Wrong password", password.error?.toString())
        password.setText(Device.PASSWORD)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvUnlock).performClick()
        Device.run(4000)
        val shown = Device.texts(activity)
        // For example, a count label of Files (5) keeps only the digits 5 and gives Files (6),
        // counting the merged file.
        val more = "Files (${count.filter(Char::isDigit).toInt() + 1})"
        assertTrue(shown.toString(), shown.containsAll(listOf(more, "Merged.pdf", "[toast] PDF files merged")))
        PDDocument.load(File(getDocumentsFolder(), "Merged.pdf")).use { doc ->
            val pages = (1..doc.numberOfPages).map { PDFTextStripper().apply { startPage = it; endPage = it }.getText(doc).trim() }
            assertEquals(listOf("Letter page 1", "Guide page 1", "Guide page 2", "Guide page 3", "Locked page 1", "Locked page 2"), pages)
        }
    }

    /** Drags [text]'s row by its handle a little more than [rows] rows down. */
    private fun drag(activity: Activity, text: String, rows: Int) {
        val row = Device.row(activity, text)
        val list = row.parent as RecyclerView
        val handle = row.findViewById<View>(R.id.ivSwipeHandler)
        // Coordinates are relative to the RecyclerView, computed as the row's offset plus the
        // centre of the handle inside the row, because the events are dispatched to the list.
        val x = row.left + handle.left + handle.width / 2f
        var y = row.top + handle.top + handle.height / 2f
        // All events share one downTime, as the events of a single gesture must.
        val time = SystemClock.uptimeMillis()
        fun send(action: Int) = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0).also { list.dispatchTouchEvent(it) }.recycle()
        send(MotionEvent.ACTION_DOWN)
        // Each move steps a quarter of a row, so rows * 4 + 1 steps end just past the target; for
        // rows = 2 that is 9 steps, or 2.25 row heights down.
        repeat(rows * 4 + 1) {
            y += row.height / 4f
            send(MotionEvent.ACTION_MOVE)
            Device.run(100)
        }
        send(MotionEvent.ACTION_UP)
        Device.run(1000)
    }

    private fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        Device.run(2000)
    }
}
