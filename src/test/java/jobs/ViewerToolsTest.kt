/*
 * Robolectric tests of the PDF viewer, MuPDFActivity, opened from the Files list. The first test
 * runs the menu tools: go to page, night mode on and off, swipe direction, share and print. The
 * second draws strokes, leaves the viewer and saves either over the file or under a new name. The
 * results are checked by counting ink paths with PDFBox. The open helper launches MainActivity,
 * taps a file's row and relaunches the captured intent as the viewer; menu, draw and inks build on
 * it.
 */
package jobs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.print.PageRange
import android.print.PrintDocumentAdapter
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.adapters.PdfPrintAdapter
import com.alvoTia.activities.MainActivity
import com.artifex.mupdfdemo.MuPDFActivity
import com.pdfviewer.pdfreader.eagle.apps.R
import host.Device
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The viewer's menu tools, and the save dialog on leaving after drawing on a page. */
@RunWith(RobolectricTestRunner::class)
class ViewerToolsTest {
    @Test
    fun goToPageNightModeSwipeDirectionShareAndPrint() {
        val viewer = open("Guide.pdf")
        // Guide has three pages and both page indicators start on page 1.
        assertTrue(Device.texts(viewer).toString(), Device.texts(viewer).containsAll(listOf("Guide.pdf", "Page 1 of 3", "1 / 3")))
        menu(viewer, "Go to page")
        (Device.find(ShadowDialog.getLatestDialog().window!!.decorView) { it is EditText } as EditText).setText("3")
        Device.click(viewer, "OK")
        assertTrue(Device.texts(viewer).toString(), Device.texts(viewer).containsAll(listOf("Page 3 of 3", "3 / 3")))

        menu(viewer, "Night mode")
        val layerPaint = View::class.java.getDeclaredField("mLayerPaint").apply { isAccessible = true }
        // Night mode is seen through View's private layer paint: a colour filter is set while it
        // is on, and the second pick clears it back to null.
        assertNotNull((layerPaint.get(viewer.mDocView) as android.graphics.Paint?)?.colorFilter)
        menu(viewer, "Night mode")
        assertEquals(null, (layerPaint.get(viewer.mDocView) as android.graphics.Paint?)?.colorFilter)

        menu(viewer, "Swipe direction")
        // The default of true makes false proof of a stored value.
        assertFalse(viewer.pref.getBoolean("horizontalSwipe", true))

        menu(viewer, "Share")
        val chooser = shadowOf(viewer).nextStartedActivity
        // Share starts a chooser; the real share intent is nested under EXTRA_INTENT, and the
        // file's Uri is under its EXTRA_STREAM.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val stream = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        val guide = File(Device.samples, "Guide.pdf")
        // Left open: closing a descriptor needs java.io opened to Robolectric.
        assertArrayEquals(guide.readBytes(), viewer.contentResolver.openInputStream(stream)!!.readBytes())

        // The print job gets the whole document from the adapter
        menu(viewer, "Print")
        // After the menu's Print, the adapter is called directly with a descriptor on a cache
        // file, standing in for the print framework's write request.
        val printed = File(viewer.cacheDir, "printed.pdf")
        // The adapter closes the descriptor's stream when it is done; the descriptor is left open.
        val out = ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_WRITE_ONLY)
        var written: Array<PageRange>? = null
        PdfPrintAdapter(guide.absolutePath).onWrite(arrayOf(PageRange.ALL_PAGES), out, null, object : PrintDocumentAdapter.WriteResultCallback() {
            override fun onWriteFinished(pages: Array<PageRange>) { written = pages }
        })
        // written stays null unless onWriteFinished runs, so this also shows the callback was
        // reached, with ALL_PAGES.
        assertArrayEquals(arrayOf(PageRange.ALL_PAGES), written)
        PDDocument.load(printed).use { assertEquals(3, it.numberOfPages) }
    }

    @Test
    fun leavingAfterDrawingSavesOverTheFileOrAsANewFile() {
        var viewer = open("Guide.pdf")
        val guide = File(Device.samples, "Guide.pdf")
        draw(viewer)
        viewer.onBackPressed()
        Device.run(500)
        assertTrue(Device.texts(viewer).toString(), "Save over the current file" in Device.texts(viewer))
        // Ticking the checkbox chooses saving over the current file.
        ShadowDialog.getLatestDialog().findViewById<CheckBox>(R.id.checkBox).isChecked = true
        Device.click(viewer, "Save", 3000)
        assertEquals("[toast] File saved", Device.texts(viewer).last())
        assertTrue(viewer.isFinishing)
        // One stroke is stored as one ink path, so the original Guide now counts 1.
        assertEquals(1, inks(guide))

        viewer = open("Guide.pdf")
        repeat(2) { draw(viewer) } // each stroke is saved once, however often drawing ends
        viewer.onBackPressed()
        Device.run(500)
        ShadowDialog.getLatestDialog().findViewById<CheckBox>(R.id.checkBox).isChecked = false
        Device.click(viewer, "Save")
        val name = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.fileNameInput)
        // The name field is filled in with the file name without ".pdf", which clashes with the
        // existing Guide.pdf, so the next Save sets an error and keeps the dialog open.
        assertEquals("Guide", name.text.toString())
        Device.click(viewer, "Save")
        assertEquals("A file with this name already exists", name.error?.toString())
        name.setText("Guide marked")
        Device.click(viewer, "Save", 3000)
        assertEquals("[toast] File saved", Device.texts(viewer).last())
        // The new file starts from the already saved Guide, which has 1 path, and adds the 2 new
        // strokes, giving 3; the original stays at 1.
        assertEquals(3, inks(File(Device.samples, "Guide marked.pdf")))
        assertEquals(1, inks(guide))
    }

    /** Starts the app and opens [file] from the Files list. */
    private fun open(file: String): MuPDFActivity {
        // The boot and the first-start flag are set up only while the sample is missing, so the
        // second open in the same test reuses the app state and the file saved by the first part.
        if (!File(Device.samples, file).exists()) {
            val app = Device.boot()
            app.getSharedPreferences("VTK_PREFS", Context.MODE_PRIVATE).edit().putBoolean("isFirstStart", false).commit()
        }
        val main = Device.launch(MainActivity::class.java).get()
        Device.run(3000)
        Device.row(main, file).performClick()
        Device.run(500)
        // Tapping the row only queues the viewer's intent on the shadow; it is launched here into
        // its own controller.
        val intent = shadowOf(main).nextStartedActivity
        val viewer = Device.launch(MuPDFActivity::class.java, intent).get()
        Device.run(2000)
        return viewer
    }

    /** Picks [item] in the viewer's menu. */
    private fun menu(viewer: MuPDFActivity, item: String) {
        viewer.findViewById<View>(R.id.ivMore).performClick()
        Device.run(500)
        val menu = shadowOf(viewer.application).latestPopupWindow.contentView
        Device.find(menu) { it is TextView && it.text == item }!!.performClick()
        Device.run(1000)
    }

    /** Edit from the menu, a stroke across the page, then back to leave drawing. */
    private fun draw(viewer: MuPDFActivity) {
        menu(viewer, "Edit")
        val page = viewer.mDocView!!
        val time = SystemClock.uptimeMillis()
        // A diagonal stroke from 20% to 80% of the page's width and height; all events share one
        // down time, as one gesture needs.
        listOf(MotionEvent.ACTION_DOWN to 0.2f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_MOVE to 0.8f, MotionEvent.ACTION_UP to 0.8f).forEach { (action, at) ->
            val event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, page.width * at, page.height * at, 0)
            page.dispatchTouchEvent(event)
            event.recycle()
        }
        // This back only leaves drawing; the test's own back afterwards is the one that brings up
        // the save dialog.
        viewer.onBackPressed()
        Device.run(500)
    }

    /** The ink strokes saved in [file]. */
    private fun inks(file: File): Int = PDDocument.load(file).use { doc ->
        doc.pages.sumOf { page -> page.annotations.filter { it.subtype == "Ink" }.sumOf { (it as PDAnnotationMarkup).inkList.size } }
    }
}
