/*
 * File-private suspend shortcut that shows the activity's corrupt-file layout.
 */
package com.artifex.mupdfdemo

private suspend fun showPdfCorruptLayoutTask(activity: MuPDFActivity) = activity.showCorruptLayout()
