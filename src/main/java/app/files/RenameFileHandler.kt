/*
 * Applies a completed rename to the in-memory lists and to stored data. Given the new File, it
 * replaces the old item's entry first in the shared filesList and then in the fragment's
 * per-extension list, keeping the number, flag, label and extension, and refreshes each adapter.
 * It then checks the repository for a starred record and asks the view model to load by path,
 * passing each result to an action built from the fragment, the new file and the old item.
 */
package app.files

import app.models.FileListCallback
import app.docview.FileScanActivity
import app.models.FileItem
import kotlin.jvm.internal.Lambda
import java.io.File

internal class RenameFileHandler(private val item: FileItem, private val fragment: FilesFragment) : Lambda<Unit>(1), (File) -> Unit {
    override fun invoke(newFile: File) {
        for (entry in FileScanActivity.filesList.withIndex()) {
            if (entry.value.file == item.file) {
                // The label is copied from the old item, so the size and date text are not
                // recomputed for the new file.
                FileScanActivity.filesList[entry.index] = FileItem(
                    item.position,
                    newFile,
                    item.selected,
                    item.sizeTimeLabel,
                    item.extension
                )
                fragment.filesAdapter!!.notifyDataSetChanged()
                break
            }
        }

        // This counter tracks the position in the per-extension list and advances only on entries
        // that do not match.
        var index = 0
        for (listItem in fragment.getListForExtension(item.extension)) {
            if (listItem.file == item.file) {
                fragment.getListForExtension(item.extension)[index] = FileItem(
                    item.position,
                    newFile,
                    item.selected,
                    item.sizeTimeLabel,
                    item.extension
                )
                fragment.getAdapterForExtension(item.extension)!!.notifyDataSetChanged()
                break
            }
            index++
        }

        // Both lookups pass the old absolute path, not the new one.
        fragment.viewModel.repository.existedStarred(
            item.file.absolutePath,
            FileListCallback(
                StarredAddAction(
                    fragment,
                    newFile,
                    item
                )
            )
        )
        fragment.viewModel.loadFiles(
            item.file.absolutePath,
            AddFileAction(
                fragment,
                newFile,
                item
            )
        )
    }
}
