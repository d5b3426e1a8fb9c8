/*
 * File-private suspend wrapper that only shows the activity's corrupt layout.
 */
package com.artifex.mupdfdemo

private suspend fun showPdfCorruptLayoutRetryTask(
    activity: MuPDFActivity,
    
) {
    activity.showCorruptLayout()
}
