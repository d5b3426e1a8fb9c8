/*
 * Records a newly counted page total for one file. The matching entry in the shared filesList, and
 * then the one in the fragment's list for the item's extension, is replaced by a new FileItem that
 * holds the count with the flag set to true, and each affected adapter is refreshed.
 */
package app.files

import app.docview.FileScanActivity
import app.models.FileItem
import kotlin.jvm.internal.Lambda

internal class PageCountUpdater(private val item: FileItem, private val fragment: FilesFragment) :
    Lambda<Unit>(1), (Long) -> Unit {
    override fun invoke(pages: Long) {
        // Entries are matched by File equality, and only the first match is replaced before the
        // loop stops.
        for ((index, fileItem) in FileScanActivity.filesList.withIndex()) {
            if (fileItem.file == item.file) {
                FileScanActivity.filesList[index] = FileItem(
                    pages.toInt(),
                    item.file,
                    true,
                    item.sizeTimeLabel,
                    item.extension
                )
                fragment.filesAdapter?.notifyDataSetChanged()
                break
            }
        }
        // getListForExtension picks the per-type list, and the same lookup is repeated to write
        // the new item back.
        for ((index, fileItem) in fragment.getListForExtension(item.extension).withIndex()) {
            if (fileItem.file == item.file) {
                fragment.getListForExtension(item.extension)[index] = FileItem(
                    pages.toInt(),
                    item.file,
                    true,
                    item.sizeTimeLabel,
                    item.extension
                )
                fragment.getAdapterForExtension(item.extension)?.notifyDataSetChanged()
                break
            }
        }
    }
}
