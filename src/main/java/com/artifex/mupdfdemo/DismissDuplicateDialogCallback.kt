/*
 * A no-argument callback that only dismisses the alert dialog it was built with.
 */
package com.artifex.mupdfdemo

import android.app.AlertDialog

class DismissDuplicateDialogCallback(private val dialog: AlertDialog) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
