/*
 * Clears the activity's goToMainActivity flag and then opens the main activity.
 */
package com.artifex.mupdfdemo

class GoToMainCallback(private val activity: MuPDFActivity) : () -> Unit {
    override fun invoke() {
        activity.goToMainActivity = false
        activity.openMainActivity()
    }
}
