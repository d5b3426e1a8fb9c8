/*
 * Adapts the viewer activity to the office library's host contract by supplying the activity, a
 * display name and a temporary directory, and by reacting to library callbacks. When a file
 * finishes opening, the rendered view fills the activity's container and non-spreadsheet files get
 * a delayed page-count poller. A banner load is scheduled only for non-premium users whose active
 * network has Wi-Fi, cellular or ethernet transport. The page-position callback refreshes the page
 * labels from the library's current and total page numbers.
 */
package app.docview

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import app.ads.interstitial.BillingManager
import com.alvoTia.activities.DocViewActivity
import com.wxiwei.office.IOffice
import java.io.File

class DocViewOfficeHost(private val activity: DocViewActivity) : IOffice() {

    override fun getActivity(): Activity = activity

    override fun getAppName(): String = "All Document Reader"

    /**
     * Uses internal app storage when external storage is unavailable, because getExternalFilesDir
     * returns null in that case.
     */
    override fun getTemporaryDirectory(): File =
        activity.getExternalFilesDir(null) ?: activity.filesDir

    override fun openFileFinish() {
        val binding = activity.binding!!
        binding.container.addView(getView(), RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        ))
        activity.office?.setFitSize(1)

        // Spreadsheets are excluded from page polling, matching the same xls/xlsx check in
        // getPageListViewMovingPosition.
        if (activity.fileExtension() != "xls" && activity.fileExtension() != "xlsx") {
            val handler = Handler(activity.mainLooper)
            handler.postDelayed(PageCountPoller(activity, handler), 200)
        }

        // Load the banner only for non-premium users with a usable network
        if (!BillingManager.premium) {
            val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var connected = false
            // activeNetwork and NetworkCapabilities exist only from API 23, so older devices fall
            // back to NetworkInfo.isConnected.
            if (Build.VERSION.SDK_INT >= 23) {
                val activeNetwork: Network? = manager.activeNetwork
                if (activeNetwork != null) {
                    val capabilities: NetworkCapabilities? = manager.getNetworkCapabilities(activeNetwork)
                    if (capabilities != null) {
                        connected = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    }
                }
            } else {
                val activeNetworkInfo: NetworkInfo? = manager.activeNetworkInfo
                if (activeNetworkInfo != null) {
                    connected = activeNetworkInfo.isConnected
                }
            }
            if (connected) {
                Handler(activity.mainLooper).postDelayed({ activity.loadBanner(false) }, 500)
                // Returning here leaves the orientation and the native container as they are while
                // the banner loads.
                return
            }
        }
        // Reached by premium users or when no usable network is found, so orientation is unlocked
        // and the native container is hidden.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        binding.nativeContainer.visibility = View.GONE
    }

    override fun getPageListViewMovingPosition(): Byte {
        if (activity.fileExtension() != "xls" && activity.fileExtension() != "xlsx") {
            activity.binding!!.currentPageText.text = activity.office?.getCurrentPageNumber().toString()
            if (activity.showPageCount) {
                activity.binding!!.pageCount.text = activity.office?.getPagesCount().toString()
            }
        }
        // Returns 1 for every file type, including spreadsheets whose labels are not updated.
        return 1
    }
}
