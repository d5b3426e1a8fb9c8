/*
 * Re-sorts the six shared file lists in FileScanActivity by the saved sortingBy preference, which
 * is 2 when unset. It then refreshes, on the main thread, whichever of the fragment's adapters
 * exist and closes the loading dialog.
 */
package app.files

import app.docview.FileScanActivity
import app.pdf.util.LoadingDialogs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FilesFragment.sortLists() {

    // Sorting runs on whatever dispatcher the caller uses; only the notify step below is moved to
    // Main.
    sortList(
        pref.getInt("sortingBy", 2),
        FileScanActivity.filesList
    )
    sortList(
        pref.getInt("sortingBy", 2),
        FileScanActivity.pdfList
    )
    sortList(
        pref.getInt("sortingBy", 2),
        FileScanActivity.wordList
    )
    sortList(
        pref.getInt("sortingBy", 2),
        FileScanActivity.excelList
    )
    sortList(
        pref.getInt("sortingBy", 2),
        FileScanActivity.pptList
    )
    sortList(
        pref.getInt("sortingBy", 2),
        FileScanActivity.textList
    )

    // Adapters are null for pages never built, so the safe calls skip them; the loading dialog is
    // dismissed only after all six lists are sorted.
    withContext(Dispatchers.Main) {

        filesAdapter?.notifyDataSetChanged()
        pdfAdapter?.notifyDataSetChanged()
        wordAdapter?.notifyDataSetChanged()
        excelAdapter?.notifyDataSetChanged()
        pptAdapter?.notifyDataSetChanged()
        textAdapter?.notifyDataSetChanged()
        LoadingDialogs.dismissLoading(requireActivity())
    }
}
