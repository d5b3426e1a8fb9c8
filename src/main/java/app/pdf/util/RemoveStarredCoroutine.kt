package app.pdf.util

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.pdf.data.PdfDao
import app.pdf.data.RecentPdf
import app.pdf.data.StarredPdf
import com.alvoTia.activities.MainActivity
import com.alvoTia.ui.MainFragment
import com.pdfviewer.pdfreader.eagle.apps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun removeStarredCoroutine(
    mainFrag: MainFragment,
    pdfDao: PdfDao,
    activity: Context
) {
    // The starred list is copied first, so the loop never iterates a list that is cleared or
    // changed while deleting.
    val arrayList = ArrayList<StarredPdf>()
    arrayList.addAll(mainFrag.getStarredList()!!)
    for (star: StarredPdf in arrayList) {
        PopWindowUtils.instance.deleteFiles(star, mainFrag)
        pdfDao.delete(star)
        val recentPdf: List<RecentPdf> = pdfDao.getRecentsByPath(star.path)
        if (recentPdf.isNotEmpty()) {
            // Re-inserting a recent entry with the same id and the starred flag set false unmarks
            // it; this assumes insert replaces the existing row.
            pdfDao.insert(
                RecentPdf(
                    recentPdf[0].id,
                    recentPdf[0].path,
                    recentPdf[0].name,
                    recentPdf[0].date,
                    false,
                    recentPdf[0].size
                )
            )
        }
    }
    // Refresh the lists on the main thread.
    CoroutineScope(Dispatchers.Main).launch {

        arrayList.clear()
        mainFrag.getBinding().recyclerAdapter?.notifyDataSetChanged()
        mainFrag.getStarredList()?.clear()
        mainFrag.getFileListFragment().getAdapter()?.notifyDataSetChanged()
        mainFrag.refreshList()
        LoadingDialogs.dismissLoading(activity as Activity)
        Toast.makeText(
            activity,
            (activity as MainActivity).resources.getString(R.string.removeStarred),
            Toast.LENGTH_SHORT
        ).show()
    }
}
