package app.pdf.util

import android.app.Activity
import android.content.Context
import app.pdf.databinding.RenameDialogBinding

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
    // The output name is the typed text with filePath appended, for example "report" plus ".pdf"
    // gives "report.pdf"; empty input leaves only the suffix.
    val filePath1 = "${mDialogBinding.editText.text}$filePath"
    // The result of splitPdf is passed on unchanged through callback as success flag and path.
    SplitDialogs.splitPdf(
        activity = activity as Activity,
        mInputPdfPath = mInputPdfPath,
        mOutputPdfPath = mOutputPdfPath,
        mPageList = mPageList,
        mOutputDirectory = mOutputDirectory,
        mCompressionQuality = mCompressionQuality,
        outputFileName = filePath1,
        onValueChange = { success, newPath ->
            callback(success, newPath)
        }
    )
}
