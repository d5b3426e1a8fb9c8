/*
 * Reports a failed PDF merge from a NextMergeFragment. It first closes ProgressHolderSplit's
 * progress dialog while the activity is alive, then picks an out-of-memory message or a generic
 * merge-error message and shows it as a toast. It ends by suspending for one second. On Android 12
 * and later a plain short toast is used; earlier versions get a long toast whose view comes from
 * CustomToastFactory, with the text written into its toastText view.
 */
package app.files

import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.artifex.mupdfdemo.CustomToastFactory
import com.alvoTia.ui.NextMergeFragment
import com.pdfviewer.pdfreader.eagle.apps.R
import app.pdf.util.ProgressHolderSplit
import kotlinx.coroutines.delay

suspend fun NextMergeFragment.mergeErrorToast(exception: Throwable) {
    val activity = requireActivity()
    // Dismiss is skipped for a finishing or destroyed activity. Any IllegalArgumentException
    // thrown by dismiss is swallowed so the message below is still shown.
    try {
        if (!activity.isFinishing && !activity.isDestroyed) {
            ProgressHolderSplit.progressDialog?.dismiss()
        }
    } catch (e: IllegalArgumentException) {
    }
    Log.i("ThrowablePDFMerge", "mergePdfs: ${exception is OutOfMemoryError}")
    // Only OutOfMemoryError gets its own message; every other Throwable falls through to
    // ErrorDuringMerge.
    if (exception is OutOfMemoryError) {
        val context = requireActivity()
        val message = getString(R.string.outOfMemory)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } else {
            // The toast starts with empty text and long duration; the message is written into the
            // custom view built below instead.
            val toast = Toast.makeText(context, "", Toast.LENGTH_LONG)
            val inflater = LayoutInflater.from(context)

            @Suppress("DEPRECATION")
            val customToast = CustomToastFactory.inflateToastView(
                inflater,
                R.layout.view_custom_toast,
                toast.view?.parent as? ViewGroup,
                toast,
                R.id.toastText
            )

            // Cast assumes CustomToastFactory.inflateToastView returns the TextView with id toastText.
            val textView = customToast as TextView
            textView.text = message
            toast.show()
        }
    } else {
        val context = requireActivity()
        val message = getString(R.string.ErrorDuringMerge)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } else {
            val toast = Toast.makeText(context, "", Toast.LENGTH_LONG)
            val inflater = LayoutInflater.from(context)

            @Suppress("DEPRECATION")
            val customToast = CustomToastFactory.inflateToastView(
                inflater,
                R.layout.view_custom_toast,
                toast.view?.parent as? ViewGroup,
                toast,
                R.id.toastText
            )

            val textView = customToast as TextView
            textView.text = message
            toast.show()
        }
    }
    // Holds the calling coroutine for one second after the toast is shown, so whatever the caller
    // does next runs after that pause.
    delay(1000)

}
