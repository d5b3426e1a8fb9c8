/*
 * Checks the password typed into the dialog against the activity's document core; on success it
 * dismisses the dialog and builds the viewer UI from the saved state.
 */
package com.artifex.mupdfdemo

import android.app.AlertDialog
import android.os.Bundle
import com.pdfviewer.pdfreader.eagle.apps.R
import app.databinding.PasswordDialogBinding

class PasswordSubmitCallback(
    private val view: PasswordDialogBinding,
    private val activity: MuPDFActivity,
    private val dialog: AlertDialog,
    private val savedInstanceState: Bundle?

) : () -> Unit {

    override fun invoke() {

        // Blank or whitespace-only input is rejected before authentication, but the untrimmed text
        // is what gets authenticated.
        if (view.etPassword.text.trim().isNotEmpty()) {
            val pwd = activity.core
            if (pwd != null && pwd.authenticatePassword(view.etPassword.text.toString())) {
                activity.postAnalytic("pdf_unlocked")
                dialog.dismiss()
                activity.createUI(savedInstanceState)
            } else {
                view.etPassword.setError(activity.getString(R.string.wrongPassword))
            }
        } else {
            view.etPassword.setError(activity.getString(R.string.enter_password))
        }
    }
}
