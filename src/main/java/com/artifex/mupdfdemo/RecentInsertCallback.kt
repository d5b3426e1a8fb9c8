package com.artifex.mupdfdemo

import app.pdf.data.RecentPdf
import app.pdf.data.StarredPdf
import java.io.File

class RecentInsertCallback(
    private val activity: MuPDFActivity,
    private val path: String,
    private val pdfDateTime: String
) : (List<StarredPdf>) -> Unit {

    /**
     * A non-empty starred list for this path marks the recent entry as starred; the two branches
     * differ only in isStarred.
     */
    override fun invoke(starredList: List<StarredPdf>) {
        if (starredList.isNotEmpty()) {
            activity.viewModel.markViewed(
                RecentPdf(0, File(path).name, path, pdfDateTime, true, File(path).extension)
            )
        } else {
            activity.viewModel.markViewed(
                RecentPdf(0, File(path).name, path, pdfDateTime, false, File(path).extension)
            )
        }
    }

}
