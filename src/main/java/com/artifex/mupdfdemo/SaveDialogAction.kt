/*
 * Runs the save dialog's confirm action. With the checkbox ticked, it closes the dialog and shows
 * a non-cancelable saving progress dialog held in ActiveDialogHolder. It then saves through core
 * on an IO coroutine and returns to the main thread for saveDialogInBackground. With the checkbox
 * unticked, it closes the dialog and opens the duplicate-file dialog instead.
 */
package com.artifex.mupdfdemo

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView
import app.pdf.util.ActiveDialogHolder
import app.pdf.util.AppUtils
import com.pdfviewer.pdfreader.eagle.apps.R
import databinding.SaveDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SaveDialogAction(private val view: SaveDialogBinding, private val activity: MuPDFActivity, private val dialog: AlertDialog) :
    Function0<Unit> {
    override fun invoke() {
        if (view.checkBox.isChecked) {
            activity.postAnalytic("saving_current_pdf")
            dialog.dismiss()
            val string = activity.getString(R.string.saving)
            // The progress dialog is skipped when the activity is finishing or destroyed, but the
            // save below still runs.
            if (!activity.isFinishing && !activity.isDestroyed) {
                ActiveDialogHolder.activeDialog = Dialog(activity)
                ActiveDialogHolder.activeDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                ActiveDialogHolder.activeDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                ActiveDialogHolder.activeDialog?.setCancelable(false)
                ActiveDialogHolder.activeDialog?.setContentView(R.layout.dialog_analysing)
                val progressText =
                    ActiveDialogHolder.activeDialog?.findViewById<TextView>(R.id.progress_text)
                if (string != null && progressText != null) {
                    progressText.text = string
                }
                // A failure to show the progress dialog is ignored, so saving still starts.
                try {
                    ActiveDialogHolder.activeDialog?.show()
                } catch (_: Exception) {
                }
            }
            GlobalScope.launch(Dispatchers.IO) {
                // The flag is set before saving. If core is null, nothing is saved, but the flag
                // stays true and saveDialogInBackground still runs.
                AppUtils.isFileSaved = true
                activity.core?.save()
                withContext(Dispatchers.Main) {
                    saveDialogInBackground(activity, dialog)
                }
            }
        } else {
            dialog.dismiss()
            activity.showDuplicateFileDialog()
        }

    }
}
