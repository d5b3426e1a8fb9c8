/*
 * Finishes a scan run: it clears the fetching flag, updates the main fragment's file count, swaps
 * the shimmers for the lists and tells all six adapters to redraw.
 */
package app.files

import app.docview.FileScanActivity
import com.alvoTia.ui.MainFragment

internal fun addListRefreshTask(fragment: FilesFragment) {
    FileScanActivity.isFetchingPDF = false


    // The count is only updated when at least one file was found.
    if (FileScanActivity.filesList.isNotEmpty() && fragment.getMainFragment() != null && fragment.getMainFragment() != null) {
        (fragment.getMainFragment() as MainFragment).updateFileCount()
    }

    val recyclerIndex = FilesFragment.DEFAULT_INDEX
    fragment.setRecyclersVisible(true)
    fragment.hideShimmers()

    fragment.filesAdapter?.notifyDataSetChanged()
    fragment.pdfAdapter?.notifyDataSetChanged()
    fragment.wordAdapter?.notifyDataSetChanged()
    fragment.excelAdapter?.notifyDataSetChanged()
    fragment.pptAdapter?.notifyDataSetChanged()
    fragment.textAdapter?.notifyDataSetChanged()
}
