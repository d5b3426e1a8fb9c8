/*
 * Handles refusal of the temporary-permission prompt. It logs an event only for a MainActivity,
 * dismisses the dialog, and finishes this activity with those below it sharing its affinity.
 */
package com.artifex.mupdfdemo

import android.app.Activity
import android.app.Dialog
import com.alvoTia.activities.MainActivity

internal class TemporaryPermissionDenyAction(private val activity: Activity, private val dialog: Dialog) :
    Function0<Unit> {
    override fun invoke() {
        if (activity is MainActivity) {
            activity.postAnalytic("cancel_temporary_denied_Per")
        }
        dialog.dismiss()
        activity.finishAffinity()

    }
}
