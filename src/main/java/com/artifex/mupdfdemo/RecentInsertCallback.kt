package com.artifex.mupdfdemo

import app.pdf.data.RecentPdf
import app.pdf.data.StarredPdf
import ka.c_2
import java.io.File

class RecentInsertCallback(
    private val activity: MuPDFActivity,
    private val path: String,
    private val pdfDateTime: String
) : (List<StarredPdf>) -> Unit {

    /**
     * A non-empty starred list for this path marks the recent entry as starred; the two branches
     * differ only in isMarked.
     */
    override fun invoke(starredList: List<StarredPdf>) {
        if (starredList.isNotEmpty()) {
            activity.viewModel.markViewed(
                RecentPdf(
                    0,
                    fileName = File(path).name,
                    path = path,
                    pdfDateTime = pdfDateTime,
                    isMarked = true,
                    fileSize = c_2.c(File(path))
                )
            )
        } else {
            activity.viewModel.markViewed(
                RecentPdf(
                    0,
                    fileName = File(path).name,
                    path = path,
                    pdfDateTime = pdfDateTime,
                    isMarked = false,
                    fileSize = c_2.c(File(path))
                )
            )
        }
    }

}
