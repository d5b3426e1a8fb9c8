/*
 * Locks and unlocks sample PDFs through their list popup, and checks the files on disk with PDFBox
 * so the assertions test what was written and not only the toasts. The lock test then opens the
 * locked file in the viewer and expects a password prompt. The unlock test tries a wrong password
 * before the right one. The password helper fills the latest dialog and taps its button, and it
 * asserts the button's label so that a test fails if a different dialog is on top.
 */
package jobs

import android.widget.EditText
import android.widget.TextView
import app.pdf.util.PopWindowUtils
import com.pdfviewer.pdfreader.eagle.apps.R
import host.Device
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Lock and unlock a PDF in place from its popup. */
@RunWith(RobolectricTestRunner::class)
class LockTest {
    @Test
    fun lockEncryptsThePdfInPlaceAndOpeningItAsksForThePassword() {
        val activity = Device.startMain().get()
        Device.popup(activity, "Guide.pdf", "Lock")
        assertTrue(Device.texts(activity).toString(), "Enter a password to lock the PDF" in Device.texts(activity))
        password("abc", "Lock")
        // A three-character password is refused with a toast, and the dialog stays open, which the
        // next password call relies on.
        assertEquals("[toast] At least four characters are required", Device.texts(activity).last())
        password("abcd", "Lock")
        assertEquals("[toast] PDF locked with a password", Device.texts(activity).last())
        val guide = File(Device.samples, "Guide.pdf")
        // Loading without a password must throw InvalidPasswordException, so reaching the next
        // line means the file was not encrypted.
        try {
            PDDocument.load(guide).close()
            throw AssertionError("Guide.pdf opens without a password")
        } catch (expected: InvalidPasswordException) {
        }
        // With the password, the same file loads as encrypted and still has its 3 pages, so the
        // lock rewrote the file at its own path.
        PDDocument.load(guide, "abcd").use { assertTrue(it.isEncrypted); assertEquals(3, it.numberOfPages) }

        // A null action opens the popup without choosing an entry, so its lock entry can be read;
        // after locking it reads Unlock.
        Device.popup(activity, "Guide.pdf", null)
        val menu = PopWindowUtils.popupWindow!!.contentView
        assertEquals("Unlock", menu.findViewById<TextView>(R.id.tvLockUnlock).text.toString())
        PopWindowUtils.popupWindow!!.dismiss()
        Device.row(activity, "Guide.pdf").performClick()
        Device.run(1000)
        // The row click starts the viewer by intent, and starting that intent runs the viewer,
        // which must ask for the password.
        val open = shadowOf(activity).nextStartedActivity
        val viewer = Device.start(open).get()
        Device.run(2000)
        assertTrue(Device.texts(viewer).toString(), Device.texts(viewer).containsAll(listOf("[dialog]", "Enter password", "Unlock")))
    }

    @Test
    fun unlockWithTheRightPasswordDecryptsInPlaceAndAWrongOneAsksAgain() {
        val activity = Device.startMain().get()
        Device.popup(activity, "Locked.pdf", "Unlock")
        password("9999", "Unlock")
        val shown = Device.texts(activity)
        // A wrong password gives a toast and leaves the password dialog showing, so the right
        // password can be typed into the latest dialog.
        assertEquals("[toast] Wrong password", shown.last())
        assertTrue(shown.toString(), shown.containsAll(listOf("[dialog]", "Enter password")))
        password(Device.PASSWORD, "Unlock")
        assertEquals("[toast] Password removed from the PDF", Device.texts(activity).last())
        // Loaded with no password, the file is no longer encrypted and keeps its 2 pages.
        PDDocument.load(File(Device.samples, "Locked.pdf")).use { assertFalse(it.isEncrypted); assertEquals(2, it.numberOfPages) }
    }

    /** Types [text] into the password dialog and taps its button [button]. */
    private fun password(text: String, button: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etPassword).setText(text)
        val tap = dialog.findViewById<TextView>(R.id.tvUnlock)
        // Checking the label confirms that the latest dialog is the expected lock or unlock
        // dialog.
        assertEquals(button, tap.text.toString())
        tap.performClick()
        Device.run(3000)
    }
}
