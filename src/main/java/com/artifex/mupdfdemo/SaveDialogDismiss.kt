/*
 * A () -> Unit action that only closes the given dialog.
 */
package com.artifex.mupdfdemo

import android.app.AlertDialog

class SaveDialogDismiss(private val dialog: AlertDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
