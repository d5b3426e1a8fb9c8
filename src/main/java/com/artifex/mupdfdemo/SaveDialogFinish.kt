/*
 * Callback that finishes the given activity when it is invoked.
 */
package com.artifex.mupdfdemo

class SaveDialogFinish(private val activity: MuPDFActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
