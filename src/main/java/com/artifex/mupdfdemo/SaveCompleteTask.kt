/*
 * Wraps up a save over the open file. Both the held active dialog and the given dialog are closed,
 * and AppUtils.isSaving is cleared between the two. A saved notice is shown, then the viewer
 * leaves: it finishes when it was opened with an openFrom extra, or else opens the main activity.
 */
package com.artifex.mupdfdemo

import android.app.AlertDialog
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.pdfviewer.pdfreader.eagle.apps.R
import app.pdf.util.ActiveDialogHolder
import app.pdf.util.AppUtils

/**
 * Tail of the save over the open file, on Main: closes the dialogs, tells the file is saved and
 * leaves the viewer.
 */
suspend fun saveDialogInBackground(
    activity: MuPDFActivity,
    dialog: AlertDialog,
) {
    var toast: Toast? = null

    try {
        when {
            // The held dialog is dismissed only while the activity is alive, and any exception
            // from dismiss is swallowed, so the save still completes.
            !activity.isFinishing && !activity.isDestroyed -> {
                ActiveDialogHolder.activeDialog?.dismiss()
            }
        }
    } catch (_: Exception) {
    }

    AppUtils.isSaving = false

    dialog.dismiss()

    val fileSaved = activity.getString(R.string.fileSaved)
    // The custom toast layout is only used below Android 12
    when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> {
            toast = Toast.makeText(activity, "", Toast.LENGTH_LONG)

            // The inflated view is cast to TextView, and a different view type would throw here.
            val layout = CustomToastFactory.inflateToastView(
                LayoutInflater.from(activity),
                R.layout.view_custom_toast,
                toast.view?.parent as? ViewGroup,
                toast,
                R.id.toastText
            ) as TextView
            layout.text = fileSaved
        }

        else -> {
            // Android 12 and up gets a plain short toast with the text.
            toast = Toast.makeText(activity, fileSaved, Toast.LENGTH_SHORT)
        }
    }

    toast.show()

    when {
        // The openFrom extra means another screen started the viewer, so it just finishes.
        activity.intent.hasExtra("openFrom") -> {
            activity.finish()
        }

        else -> {
            activity.openMainActivity()
        }
    }
}
