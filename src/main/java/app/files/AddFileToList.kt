/*
 * Turns one file path into a FileItem and files it into the shared lists on FileScanActivity: each
 * recognised extension goes into filesList and also into exactly one per-type list (PDF, Word,
 * Excel, PowerPoint or text). The Int argument sets the item's number and flag, and the class runs
 * as a one-argument function object.
 */
package app.files

import app.docview.FileScanActivity
import app.models.FileItem
import app.pdf.util.formatDate
import app.pdf.util.formatFileSize
import kotlin.jvm.internal.Lambda
import java.io.File

internal class AddFileToList(private val path: String) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(p1: Int) {
        // The size text comes from formatFileSize on the byte length and is joined to the modified
        // date, written in the "MMM dd,yyyy" pattern, with two spaces, a dash and two spaces
        // between them.
        val fileSize = File(path).length().formatFileSize()
        val sizeTimeLabel =
            "$fileSize  -  ${"MMM dd,yyyy".formatDate(File(path).lastModified())}"
        // Zero or a negative count stores -1 with the flag false; any positive value is kept as
        // given with the flag true, so 12 gives FileItem(12, file, true, label, extension).
        val fileItem: FileItem = if (p1 <= 0) {
            FileItem(
                -1,
                File(path),
                false,
                sizeTimeLabel,
                File(path).extension
            )
        } else {
            FileItem(
                p1,
                File(path),
                true,
                sizeTimeLabel,
                File(path).extension
            )
        }
        // Matching is exact and case-sensitive: "report.docx" lands in filesList and wordList, but
        // "REPORT.DOCX" matches no branch and is added nowhere; only PDF has an uppercase branch.
        when (File(path).extension) {
            "PDF" -> {
                FileScanActivity.filesList.add(fileItem)
                FileScanActivity.pdfList.add(fileItem)
            }

            "pdf" -> {
                FileScanActivity.filesList.add(fileItem)
                FileScanActivity.pdfList.add(fileItem)
            }

            "doc" -> {
                FileScanActivity.filesList.add(fileItem)
                FileScanActivity.wordList.add(fileItem)
            }

            "docx" -> {
                FileScanActivity.filesList.add(fileItem)
                FileScanActivity.wordList.add(fileItem)
            }

            "xls" -> {
                FileScanActivity.filesList.add(fileItem)
                FileScanActivity.excelList.add(fileItem)

            }

            "xlsx" -> {
                FileScanActivity.filesList.add(fileItem)
                FileScanActivity.excelList.add(fileItem)

            }

            "ppt" -> {
                FileScanActivity.filesList.add(fileItem)
                FileScanActivity.pptList.add(fileItem)

            }

            "pptx" -> {
                FileScanActivity.filesList.add(fileItem)
                FileScanActivity.pptList.add(fileItem)

            }

            "txt" -> {
                FileScanActivity.filesList.add(fileItem)
                FileScanActivity.textList.add(fileItem)

            }

            "html" -> {
                FileScanActivity.filesList.add(fileItem)
                FileScanActivity.textList.add(fileItem)
            }

        }

    }
}
