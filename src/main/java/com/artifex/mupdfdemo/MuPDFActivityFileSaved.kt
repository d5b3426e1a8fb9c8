/*
 * Runs after a save completes: it sets the shared save flags, shows a "file saved" toast,
 * dismisses any active dialog and then leaves the viewer. Before Android 12 the toast uses a
 * custom inflated layout; from Android 12 on it is a plain text toast.
 */
package com.artifex.mupdfdemo

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import app.pdf.util.ActiveDialogHolder
import app.pdf.util.AppUtils
import com.pdfviewer.pdfreader.eagle.apps.R

fun onFileSaved(activity: MuPDFActivity) {
    AppUtils.isFileSaved = true
    val fileSaved = activity.getString(R.string.fileSaved)
    val tt: Toast = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        // The text stays empty here because the custom view set below supplies the visible
        // message.
        Toast.makeText(activity, "", Toast.LENGTH_LONG)
    } else {
        Toast.makeText(activity, fileSaved, Toast.LENGTH_SHORT)
    }
    val textView: TextView
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        val inflater =
            LayoutInflater.from(activity)
        val tl =
            inflater.inflate(
                R.layout.view_custom_toast,
                tt.view?.parent as? ViewGroup
            )
        tt.view = tl
        textView =
            tl.findViewById(R.id.toastText)
        textView.text = fileSaved
    }
    tt.show()
    try {
        if (!activity.isFinishing && !activity.isDestroyed) {
            ActiveDialogHolder.activeDialog?.dismiss()
        }
    } catch (e: Exception) {
    }
    // isSaving is cleared only after the toast and dialog dismissal, just before navigation.
    AppUtils.isSaving = false
    // When launched with "openFrom", the activity finishes back to its caller; otherwise the main
    // activity is opened.
    if (activity.intent.hasExtra("openFrom")) {
        activity.finish()
    } else {
        activity.openMainActivity()
    }
}
