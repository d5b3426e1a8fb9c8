/*
 * Dismisses the given dialog and finishes every activity in the task affinity, posting a cancel
 * analytics event first only when the host activity is a MainActivity.
 */
package com.artifex.mupdfdemo

import android.app.Activity
import android.app.Dialog
import com.alvoTia.activities.MainActivity

internal class CancelPermanentDenialCallback(
    private val context: Activity,
    private val dialog: Dialog
) : () -> Unit {

    override fun invoke() {
        if (context is MainActivity) {
            context.postAnalytic("cancel_permanently_deniedPer")
        }
        dialog.dismiss()
        context.finishAffinity()
    }
}
