/*
 * Builds the output name for a PDF split and hands the split job to SplitDialogs.splitPdf. The
 * name is the text typed in the rename dialog with filePath appended. When the split reports back,
 * a null new path becomes an empty string before the caller's callback sees it.
 * SplitNameDialogCoroutine stores these arguments and replays them when invoked.
 */
package app.pdf.util

import android.app.Activity
import android.content.Context
import app.pdf.databinding.RenameDialogBinding
import kotlin.coroutines.Continuation

suspend fun splitNameDialogCoroutine(
    activity: Context,
    mInputPdfPath: String,
    mOutputPdfPath: String,
    mPageList: java.util.ArrayList<Int>,
    mOutputDirectory: String,
    mCompressionQuality: String,
    mDialogBinding: RenameDialogBinding,
    filePath: String,
    callback: (success: Boolean, message: String) -> Unit
) {
    // For example, typed text "report" with filePath ".pdf" gives "report.pdf".
    val filePath1 = "${mDialogBinding.etRename.text}$filePath"
    // The context must be an Activity, or this cast throws.
    SplitDialogs.splitPdf(
        activity as Activity,
        mInputPdfPath,
        mOutputPdfPath,
        mPageList,
        mOutputDirectory,
        mCompressionQuality,
        filePath1
    ) { success, newPath ->
        callback(success, newPath.orEmpty())
    }
}

/**
 * The coroutine body that RenameAction hands to IoCoroutineBlock.
 */
class SplitNameDialogCoroutine(
    val activity: Context,
    val mInputPdfPath: String,
    val mOutputPdfPath: String,
    val mPageList: java.util.ArrayList<Int>,
    val mOutputDirectory: String,
    val mCompressionQuality: String,
    val mDialogBinding: RenameDialogBinding,
    val filePath: String,
    val callback: (success: Boolean, message: String) -> Unit,
    completion: Continuation<*>?
) : suspend () -> Unit {
    /**
     * Forwards every stored argument to the top-level function.
     */
    override suspend fun invoke() = splitNameDialogCoroutine(
        activity, mInputPdfPath, mOutputPdfPath, mPageList, mOutputDirectory, mCompressionQuality,
        mDialogBinding, filePath, callback
    )
}
