/*
 * Dismisses the permission dialog and opens the system's app details settings screen for this
 * package, posting an analytics event first when the activity is a MainActivity.
 */
package com.artifex.mupdfdemo

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.alvoTia.activities.MainActivity

internal class OpenAppSettingsCallback(
    private val context: Activity,
    private val dialog: Dialog
) : () -> Unit {

    override fun invoke() {
        if (context is MainActivity) {
            context.postAnalytic("Launch_permission_setting")
        }
        dialog.dismiss()
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts(
                "package",
                context.packageName, null
            )
        )
        // The NEW_TASK flag starts the settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
