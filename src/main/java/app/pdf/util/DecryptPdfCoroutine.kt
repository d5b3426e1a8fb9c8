/*
 * Decrypts a password-protected PDF into a copy in the app's files directory and reports the
 * outcome on screen. The class at the end is the entry point that Java code launches, and its
 * invoke forwards to the private suspend function. That function opens the PDF with the given
 * password, writes the copy and then branches on the Result. On success it calls replaceWithCopy,
 * then switches to the main thread to scan the file, dismiss the progress dialog and show a toast.
 * On a wrong password it reopens the password dialog, and on other failures it only dismisses the
 * dialog.
 */
package app.pdf.util

import android.app.Activity
import android.app.Application
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.artifex.mupdfdemo.CustomToastFactory
import com.itextpdf.kernel.exceptions.BadPasswordException
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.ReaderProperties
import com.alvoTia.activities.MainActivity
import com.pdfviewer.pdfreader.eagle.apps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

private suspend fun DecryptPdfCoroutine(
    activity: Activity,
    path: String,
    currentPassword: String
) {
    // Every exception from creating the directory, opening the PDF or writing the copy becomes a
    // failed Result, so nothing is thrown to the launcher.
    val result = kotlin.runCatching {
        createDirectory(activity.application.ensureFilesDir())
        // Only the file name is kept, so for example /storage/x/report.pdf becomes report.pdf
        // inside the files directory, replacing any earlier copy with that name.
        val newPath = File(activity.application.ensureFilesDir().absolutePath, File(path).name)
        val pdfReader = PdfReader(
            path,
            ReaderProperties().setPassword(currentPassword.toByteArray())
        )
        // Closing the document is what writes the decrypted pages to newPath; the writer is given
        // no encryption settings.
        PdfDocument(pdfReader, PdfWriter(newPath)).close()
        newPath
    }
    result.onSuccess { filePath ->
        activity.replaceWithCopy(filePath, path)
        withContext(Dispatchers.Main) {
            scanFile(activity, filePath)
            try {
                // Dismissing a dialog whose activity is finishing or gone can throw
                // IllegalArgumentException, so the state is checked and that exception is
                // swallowed.
                if (!activity.isFinishing && !activity.isDestroyed)
                    progressDialog?.dismiss()
            } catch (_: IllegalArgumentException) {
            }
            val txt = activity.getString(R.string.pdfDecrypted)
            // Below Android 12 the toast gets the custom layout; from Android 12 on a plain text
            // toast is shown instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                val toast = Toast.makeText(
                    activity, "", Toast.LENGTH_LONG
                )
                val inflater = LayoutInflater.from(activity)
                val text = CustomToastFactory.inflateToastView(
                    inflater, R.layout.view_custom_toast,
                    toast.view?.parent as? ViewGroup, toast,
                    R.id.toastText
                ) as TextView
                text.text = txt
                toast.show()
            } else {
                Toast.makeText(
                    activity,
                    txt,
                    Toast.LENGTH_SHORT
                ).show()
            }

            (activity as MainActivity).postAnalytic("pdf_decrypted")
        }
    }
    result.onFailure {
        try {
            if (!activity.isFinishing && !activity.isDestroyed)
                progressDialog?.dismiss()
        } catch (_: IllegalArgumentException) {
        }
        // Only BadPasswordException gets user feedback; any other failure ends silently after the
        // dialog is dismissed.
        if (it is BadPasswordException) {
            withContext(Dispatchers.Main) {
                (activity as MainActivity).postAnalytic("pdf_not_decrypted")
                // The dialog is reopened in decrypt mode for the same path, so the user can try
                // another password.
                activity.showPasswordDialog(
                    true,
                    path
                )
                val toastText = activity.getString(R.string.wrongPassword)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    val toast = Toast.makeText(
                        activity, "", Toast.LENGTH_LONG
                    )
                    val inflater = LayoutInflater.from(activity)
                    val text = CustomToastFactory.inflateToastView(
                        inflater, R.layout.view_custom_toast,
                        toast.view?.parent as? ViewGroup, toast,
                        R.id.toastText
                    ) as TextView
                    text.text = toastText
                    toast.show()
                } else {
                    Toast.makeText(
                        activity,
                        toastText,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}

// The helpers of PdfLockUtils (Java) and the lock dialog's progress holder, as this file calls them
private fun Application.ensureFilesDir() = PdfLockUtils.ensureFilesDir(this)
/**
 * mkdirs returns false when the directory already exists, and that result is ignored.
 */
private fun createDirectory(directory: File) = directory.mkdirs()
private fun Activity.showPasswordDialog(decrypt: Boolean, path: String) = PdfLockUtils.showPasswordDialog(this, decrypt, path)
/**
 * The getter reads the holder on each access, so dismiss acts on whichever dialog is current at
 * that moment.
 */
private val progressDialog get() = ProgressHolderSplit.progressDialog

/**
 * The coroutine body that Java callers launch as `new DecryptPdfCoroutine(activity, path, password, null)`.
 */
class DecryptPdfCoroutine(
    val activity: Activity,
    val path: String,
    val currentPassword: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the work runs in whatever context the caller launched it in.
     */
    override suspend fun invoke(scope: CoroutineScope) = DecryptPdfCoroutine(activity, path, currentPassword)
}
