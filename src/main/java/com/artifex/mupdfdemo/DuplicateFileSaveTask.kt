/*
 * Saves the open document under the name `to` while a copy keeps the old name. The file at
 * activity.path is copied to the temp folder, core saves, and renameFile gets `to`. Then the temp
 * copy named after AppUtils.oldPath goes back into that path's directory. Last, the temp folder is
 * removed and both paths are media-scanned.
 */
package com.artifex.mupdfdemo

import com.pdfviewer.pdfreader.eagle.apps.R
import databinding.DuplicateFileDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.pdf.util.AppUtils
import app.pdf.util.setPendingText
import java.io.File

suspend fun saveDuplicateFile(
    activity: MuPDFActivity,
    to: File,
    view: DuplicateFileDialogBinding

) {
    // This copy must come before save, so the temp copy holds the file as it was before core.save
    // runs.
    activity.copyAndPasteFile(activity.path!!, activity.tempFolder().absolutePath)
    activity.core?.save()
    activity.renameFile(to)

    val tempFilePath =
        activity.tempFolder().absolutePath + File.separator + File(AppUtils.oldPath).name
    val destDirectory = File(AppUtils.oldPath).parentFile!!.absolutePath
    activity.copyAndPasteFile(tempFilePath, destDirectory)

    activity.tempFolder().deleteRecursively()
    activity.scanFiles(File(AppUtils.oldPath))

    var passwordFile =
        File(AppUtils.oldPath).parentFile!!.absolutePath + File.separator + view.fileNameInput.text.toString() + activity.getString(
            R.string.pdfExt
        )
    activity.scanFiles(File(passwordFile))

    setPendingText(to.absolutePath)

    withContext(Dispatchers.Main) {
        DuplicateFileScanTask(activity)
    }
}
