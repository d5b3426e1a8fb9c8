/*
 * Receives a page count for a file and publishes a StarredPdf built from the count, the item's
 * path and label, and the extension from the RecentPdf record.
 */
package app.files

import app.models.FileItem
import app.pdf.data.RecentPdf
import app.pdf.data.StarredPdf
import com.alvoTia.activities.MainActivity
import kotlin.jvm.internal.Lambda

internal class OpenFileCallback(
    private val item: FileItem,
    private val settings: RecentPdf,
    private val host: RecentFragment
) : Lambda<Unit>(1), (Long) -> Unit {
    /**
     * The Long count is narrowed with toInt, and the host's activity must be a MainActivity or the
     * cast throws.
     */
    override fun invoke(pageCount: Long) {
        val star = StarredPdf(
            pageCount.toInt(),
            item.file.absolutePath,
            item.sizeTimeLabel,
            false,
            settings.extension
        )
        (host.activity as MainActivity).dataState.value = star
    }
}
