/*
 * Robolectric tests of the split dialog opened from a file's popup. The first check shows that a
 * one-page file is refused with a toast. The test then splits Guide.pdf by a seek-bar range and by
 * a typed list of pages, including invalid lists, and finally splits a password-locked file. Each
 * output is read back from the documents folder with PDFBox and compared page by page as text. The
 * helpers always act on the most recently shown dialog, so each step works on whatever dialog the
 * previous one left open.
 */
package jobs

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.pdf.util.getDocumentsFolder
import com.alvoTia.seekbar.DoubleValueSeekBarView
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

/** Split from a file's popup: a range on the seek bar, a list of pages, a locked file. */
@RunWith(RobolectricTestRunner::class)
class SplitTest {
    @Test
    fun splitsTheChosenPagesIntoNewFiles() {
        val activity = Device.startMain().get()
        Device.popup(activity, "Letter.pdf", "Split")
        assertEquals("[toast] The PDF has only one page", Device.texts(activity).last())

        // Pages 2 to 3 on the seek bar
        Device.popup(activity, "Guide.pdf", "Split")
        // Raising the lower thumb to 2 goes through the bar's listener, which updates textView17.
        // With the upper value left at the end of the three-page Guide, the split is pages 2 to 3.
        dialogView<DoubleValueSeekBarView>(R.id.rangeSeekBar).currentMinValue = 2
        assertEquals("2", dialogView<TextView>(R.id.textView17).text.toString())
        split(activity, "Range")
        assertEquals(listOf("Guide page 2", "Guide page 3"), pages("Range"))

        // A list of pages: invalid input is refused, the dialog stays
        Device.popup(activity, "Guide.pdf", "Split")
        // rbSingle switches the dialog to typed page lists; the 500 ms run lets that change apply
        // before the field is filled in.
        dialogView<View>(R.id.rbSingle).performClick()
        Device.run(500)
        dialogView<EditText>(R.id.editTextSplit).setText("1;3")
        tap(R.id.tvSplit)
        // A semicolon is neither a digit nor a comma, so "1;3" is rejected, while "1,4" passes
        // this check and fails the next one because Guide has only 3 pages.
        assertEquals("[toast] Only numbers and commas are supported", Device.texts(activity).last())
        dialogView<EditText>(R.id.editTextSplit).setText("1,4")
        tap(R.id.tvSplit)
        assertEquals("[toast] The page number is invalid", Device.texts(activity).last())
        dialogView<EditText>(R.id.editTextSplit).setText("3,1")
        split(activity, "Pages")
        // The typed order is kept: "3,1" gives page 3 first, then page 1.
        assertEquals(listOf("Guide page 3", "Guide page 1"), pages("Pages"))

        // A locked file asks for its password first
        Device.popup(activity, "Locked.pdf", "Split")
        assertTrue(Device.texts(activity).toString(), "Enter the password to split this file" in Device.texts(activity))
        dialogView<EditText>(R.id.etPassword).setText(Device.PASSWORD)
        tap(R.id.tvUnlock)
        split(activity, "Opened")
        // The split output of the locked file needs the same password to be loaded.
        assertEquals(listOf("Locked page 1", "Locked page 2"), pages("Opened", Device.PASSWORD))
        assertTrue(Device.texts(activity).toString(), "Opened.pdf" in Device.texts(activity))
    }

    /** Taps Split in the split dialog and names the output [name]. */
    private fun split(activity: Activity, name: String) {
        tap(R.id.tvSplit)
        assertTrue(Device.texts(activity).toString(), "Name the split file" in Device.texts(activity))
        dialogView<EditText>(R.id.etRename).setText(name)
        Device.click(activity, "Done", 3000)
    }

    /**
     * Each page is extracted alone by setting startPage and endPage to the same number, and
     * trimmed, so the list holds one text per page in order.
     */
    private fun pages(name: String, password: String = ""): List<String> =
        PDDocument.load(File(getDocumentsFolder(), "$name.pdf"), password).use { doc ->
            (1..doc.numberOfPages).map { PDFTextStripper().apply { startPage = it; endPage = it }.getText(doc).trim() }
        }

    /**
     * Only the latest shown dialog is searched, so a view from an earlier dialog that is still
     * open can't be reached this way.
     */
    private fun <T : View> dialogView(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    private fun tap(id: Int) {
        dialogView<View>(id).performClick()
        // The 1000 ms run lets work posted by the click, such as a toast or a next dialog, finish
        // before the caller checks it.
        Device.run(1000)
    }
}
