/*
 * Callback that opens the main activity from the viewer when invoked.
 */
package com.artifex.mupdfdemo

class SaveDialogOpenMain(private val activity: MuPDFActivity) : () -> Unit {
    override fun invoke() {
        activity.openMainActivity()
    }
}
