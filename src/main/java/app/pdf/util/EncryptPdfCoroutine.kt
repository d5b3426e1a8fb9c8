/*
 * Encrypts a PDF with iText, lays the result over the original file and reports the outcome on the
 * main thread. The encrypted copy is written to a temporary folder first. Only after a clean write
 * does replaceWithCopy lay it over the input path, with a rollback if the copy comes up short.
 * Both outcomes dismiss the shared ProgressHolderSplit dialog, show a toast and post an analytic
 * event through MainActivity. EncryptPdfCoroutine wraps the suspend function as a function object
 * that Java code can launch.
 */
package app.pdf.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.artifex.mupdfdemo.CustomToastFactory
import com.itextpdf.kernel.pdf.EncryptionConstants
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.WriterProperties
import com.alvoTia.activities.MainActivity
import com.pdfviewer.pdfreader.eagle.apps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import app.pdf.util.ProgressHolderSplit
import kotlin.coroutines.Continuation

suspend fun encryptPdfCoroutine(activity: Activity, inputPdfPath: String, password: String) {
    var file: File? = null
    runCatching {
        // Writes the encrypted copy into a cleared temporary folder first.
        PdfLockUtils.ensureFilesDir(activity.application).deleteRecursively()
        // The temporary file keeps the input's file name, so the copy can take the original's
        // place in the original's folder.
        file = File(PdfLockUtils.ensureFilesDir(activity.application), File(inputPdfPath).name)
        val reader = PdfReader(inputPdfPath)
        // The same UTF-8 password bytes serve as both user and owner password. The permissions
        // allow printing only, and the flags OR AES-128 with leaving metadata unencrypted.
        val writer = PdfWriter(file!!.absolutePath, WriterProperties().setStandardEncryption(
            password.toByteArray(Charsets.UTF_8), password.toByteArray(Charsets.UTF_8),
            EncryptionConstants.ALLOW_PRINTING,
            EncryptionConstants.ENCRYPTION_AES_128 or EncryptionConstants.DO_NOT_ENCRYPT_METADATA))
        // Opening and closing a PdfDocument over the reader and writer rewrites every page through
        // the encrypting writer. Any exception up to here lands in onFailure.
        PdfDocument(reader, writer).close()
    }.onSuccess {
        if (file != null) {
            // This runs outside runCatching, so an exception from the copy propagates to the
            // caller rather than reaching onFailure.
            activity.replaceWithCopy(file!!, inputPdfPath)
            withContext(Dispatchers.Main) {
                scanFile(activity, file!!)
                // Dismissal is skipped once the activity is finishing or destroyed, and an
                // IllegalArgumentException from dismiss is swallowed so the toast still shows.
                try {
                    if (!activity.isFinishing && !activity.isDestroyed)
                        ProgressHolderSplit.progressDialog?.dismiss()
                } catch (e: IllegalArgumentException) {
                }
                val toastMessage: String =
                    (activity as Context).getString(R.string.pdfEncrypted)
                // Below Android 12 the message goes into a custom-layout long toast; from Android
                // 12 on, a plain short text toast is used.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    val t = Toast.makeText(activity, "", Toast.LENGTH_LONG)
                    val inflater: LayoutInflater = LayoutInflater.from(activity)
                    val layout: View = CustomToastFactory.inflateToastView(
                        inflater, R.layout.view_custom_toast,
                        t.view?.parent as? ViewGroup, t,
                        R.id.toastText
                    )
                    // The inflated root must be a TextView, or this cast throws.
                    val text = layout as TextView
                    text.text = toastMessage
                    t.show()
                } else {
                    Toast.makeText(
                        activity,
                        toastMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                (activity as MainActivity).postAnalytic("pdf_encrypted")
            }
        }
    }.onFailure {
        // Removes a partial output; file is still null if the failure came before it was assigned.
        file?.delete()
        withContext(Dispatchers.Main) {
            (activity as MainActivity).postAnalytic("pdf_not_encrypted")
            try {
                if (!activity.isFinishing && !activity.isDestroyed)
                    ProgressHolderSplit.progressDialog?.dismiss()
            } catch (e: IllegalArgumentException) {
            }
            val toastMessage: String =
                (activity as Context).getString(R.string.someThingWentWrong)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                val t = Toast.makeText(activity, "", Toast.LENGTH_LONG)
                val inflater: LayoutInflater = LayoutInflater.from(activity)
                val layout: View = CustomToastFactory.inflateToastView(
                    inflater, R.layout.view_custom_toast,
                    t.view?.parent as? ViewGroup, t,
                    R.id.toastText
                )
                val text = layout as TextView
                text.text = toastMessage
                t.show()
            } else {
                Toast.makeText(
                    activity,
                    toastMessage,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}

/**
 * Copies [copy] into the folder of [originalPath], over the original. The original is moved aside
 * before the copy and put back if the copy does not arrive whole.
 */
fun Activity.replaceWithCopy(copy: File, originalPath: String) {
    val original = File(originalPath)
    val backup = File(original.absolutePath + ".bak")
    original.renameTo(backup)
    try {
        // The copy goes into the original's parent folder, or into getDocumentsFolder() when the
        // path has no parent.
        PdfLockUtils.copyRecursive(this, copy.absolutePath, original.parent ?: getDocumentsFolder())
    } finally {
        // This runs in finally, so the rollback also happens when the copy throws. For example, a
        // 2048-byte copy that arrives as 1024 bytes deletes the short file and restores the
        // backup. When the lengths match, the backup is dropped.
        if (backup.exists() && original.length() != copy.length()) {
            original.delete()
            backup.renameTo(original)
        } else {
            backup.delete()
        }
    }
}

/**
 * The coroutine body that Java callers launch as `new EncryptPdfCoroutine(activity, path, password, null)`.
 */
class EncryptPdfCoroutine(
    val activity: Activity,
    val inputPdfPath: String,
    val password: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the call just forwards the stored arguments.
     */
    override suspend fun invoke(scope: CoroutineScope) = encryptPdfCoroutine(activity, inputPdfPath, password)
}
