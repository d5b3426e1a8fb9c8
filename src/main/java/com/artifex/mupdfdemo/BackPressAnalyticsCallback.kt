/*
 * Used as a no-argument callback that logs and posts one back-press analytics event, chosen by the
 * "openFrom" intent extra, and then finishes the activity.
 */
package com.artifex.mupdfdemo

import android.util.Log

class BackPressAnalyticsCallback(private val activity: MuPDFActivity) : () -> Unit {

    override fun invoke() {
        // Analytics are skipped once the activity is finishing or destroyed, but finish() below
        // still runs.
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (activity.intent.hasExtra("openFrom")) {
                Log.i("openFromBack", "if: back_press_to_app")
                activity.postAnalytic("back_press_to_app")
            } else {
                Log.i("openFromBack", "else: back_press_to_file_manager")
                activity.postAnalytic("back_press_to_file_manager")
            }
        }
        activity.finish()
    }
}
