/*
 * Handles a MainFragment action that needs the network. When a usable connection exists it logs an
 * analytics event and opens the premium dialog; otherwise it shows a "check your internet
 * connection" toast. Connectivity comes from NetworkCapabilities on API 23 and later and from the
 * older NetworkInfo before that.
 */
package app.files

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView
import android.widget.Toast
import app.pdf.util.showPremiumDialog
import com.artifex.mupdfdemo.CustomToastFactory
import com.alvoTia.activities.MainActivity
import com.alvoTia.ui.MainFragment
import com.pdfviewer.pdfreader.eagle.apps.R
import kotlin.jvm.internal.Lambda

internal class ConnectivityCheck(private val fragment: MainFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val cm =
            fragment.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val sdkInt = Build.VERSION.SDK_INT
        // Only Wi-Fi, cellular and Ethernet transports count, so a network that offers only some
        // other transport, such as Bluetooth, is treated as offline.
        val connected = if (sdkInt >= Build.VERSION_CODES.M) {
            val network: Network? = cm.activeNetwork
            // With no active network, or no capabilities for it, the result is false.
            if (network != null) {
                val networkCapabilities = cm.getNetworkCapabilities(network)
                networkCapabilities != null && (
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                false
            }
        } else {
            // Before API 23 the older NetworkInfo check is used, and a null result counts as
            // offline.
            val networkInfo = cm.activeNetworkInfo
            networkInfo != null && networkInfo.isConnected
        }
        // The analytics event is posted before the dialog opens, which needs the host activity to
        // be a MainActivity.
        if (connected) {
            (fragment.requireActivity() as MainActivity).postAnalytic("RemoveAds_Dialog_open")
            showPremiumDialog(fragment.requireActivity())
        } else {
            val activity = fragment.requireActivity()
            val message = fragment.getString(R.string.checkYourInternetConnection)
            // Custom toast layout before Android 12, plain toast afterwards
            if (sdkInt < Build.VERSION_CODES.S) {
                // The toast starts with empty text and only carries the custom view; the message
                // is written into the TextView that the factory returns.
                val toast = Toast.makeText(activity, "", Toast.LENGTH_LONG)
                val inflater = LayoutInflater.from(activity)
                val parent: ViewParent? = toast.view?.parent
                (CustomToastFactory.inflateToastView(
                    inflater,
                    R.layout.view_custom_toast,
                    parent as? ViewGroup,
                    toast,
                    R.id.toastText
                ) as TextView).text = message
                toast.show()
            } else {
                // This branch uses LENGTH_SHORT, while the custom toast uses LENGTH_LONG.
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }

    }
}
