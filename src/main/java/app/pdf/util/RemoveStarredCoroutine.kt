/*
 * Unstars every PDF in a fragment's starred list and then refreshes the UI. Each item is taken
 * from a snapshot copy, so later clearing of starredItems doesn't disturb the loop. For each item,
 * its row is flipped and its starred record is deleted. A matching recent entry is re-inserted
 * with the same fields but false in its flag position. A main-thread block then clears the lists,
 * refreshes the adapters and toolbar, dismisses loading and shows a toast.
 */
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
import kotlin.coroutines.Continuation

suspend fun removeStarredCoroutine(
    mainFrag: MainFragment,
    pdfDao: PdfDao,
    activity: Context
) {
    val arrayList = ArrayList<StarredPdf>()
    // Throws if starredItems is null.
    arrayList.addAll(mainFrag.starredItems!!)
    for (star: StarredPdf in arrayList) {
        PopWindowUtils.flipStarredRows(star, mainFrag)
        pdfDao.deleteStarred(star)
        // Only the first recent entry with this path is rewritten; others are left alone.
        val recentPdf: List<RecentPdf> = pdfDao.getRecentByPath(star.pdfPath)
        if (recentPdf.isNotEmpty()) {
            pdfDao.insertRecent(
                RecentPdf(
                    recentPdf[0].id,
                    recentPdf[0].pdfName,
                    recentPdf[0].pdfPath,
                    recentPdf[0].sizeTime,
                    false,
                    recentPdf[0].extension
                )
            )
        }
    }
    // Refresh the lists on the main thread.
    CoroutineScope(Dispatchers.Main).launch {

        // The launched block is not awaited, so this function returns before these UI updates run.
        arrayList.clear()
        mainFrag.bookmarkFragment.currentAdapter?.notifyDataSetChanged()
        mainFrag.starredItems?.clear()
        mainFrag.fileFragment.currentAdapter?.notifyDataSetChanged()
        MainFragment.updateToolbar(mainFrag, false)
        // The context must be a MainActivity, since it is cast to Activity here and to
        // MainActivity below.
        LoadingDialogs.dismissLoading(activity as Activity)
        Toast.makeText(
            activity,
            (activity as MainActivity).resources.getString(R.string.removeStarred),
            Toast.LENGTH_SHORT
        ).show()
    }
}


/**
 * The coroutine body that Java callers hand to IoCoroutineBlock as
 * `new RemoveStarredCoroutine(fragment, pdfDao, context, null)`.
 */
class RemoveStarredCoroutine(
    val mainFrag: MainFragment,
    val pdfDao: PdfDao,
    val activity: Context,
    completion: Continuation<*>?
) : suspend () -> Unit {
    /**
     * Forwards the stored fields unchanged.
     */
    override suspend fun invoke() = removeStarredCoroutine(mainFrag, pdfDao, activity)
}
