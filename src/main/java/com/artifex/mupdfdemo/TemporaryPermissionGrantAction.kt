/*
 * Handles acceptance of the temporary-permission prompt. A MainActivity logs an event and requests
 * runtime permissions, while any other activity only gets the dialog dismissed.
 */
package com.artifex.mupdfdemo

import android.app.Activity
import android.app.Dialog
import com.alvoTia.activities.MainActivity

internal class TemporaryPermissionGrantAction(private val activity: Activity, private val dialog: Dialog) :
    Function0<Unit> {
    override fun invoke() {
        if (activity is MainActivity) {
            activity.postAnalytic("getRuntimePermissions")
            activity.getRuntimePermissions(activity)
        }
        dialog.dismiss()

    }
}
