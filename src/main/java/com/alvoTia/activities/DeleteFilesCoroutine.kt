/*
 * Deletes each file in the list that still exists, clears its database entries and rescans it
 * through the activity. It then switches to the main dispatcher to dismiss the loading dialog and
 * run onComplete.
 */
package com.alvoTia.activities

import app.models.FileItem
import app.pdf.util.LoadingDialogs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteFilesCoroutine(
    private val files: ArrayList<FileItem>?,
    private val activity: MainActivity,
    private val onComplete: () -> Unit // Callback to execute after completion
) {

    // This suspend function will execute the coroutine logic
    suspend fun execute() {


        // Any exception ends the loop, so later files are left untouched, but the dialog is still
        // dismissed below. A null list deletes nothing.
        try {
            files?.forEach {
                if (it.file.exists()) {
                    it.file.delete()
                    activity.cleanDatabaseEntries(activity, it)
                    activity.scanFile(activity, it.file)
                }

            }
        } catch (_: Exception) {
        }



        withContext(Dispatchers.Main) {
            LoadingDialogs.dismissLoading(activity)

            onComplete()
        }
    }
}
