/*
 * Runs as a no-argument callback that gates the premium dialog on connectivity. When the active
 * network uses Wi-Fi, cellular or Ethernet, it dismisses the popup, posts RemoveAds_Dialog through
 * MainActivity and calls showPremiumDialog. When offline, the popup stays open and a toast asks
 * the user to check the connection.
 */
package app.pdf.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import com.alvoTia.activities.MainActivity
import com.pdfviewer.pdfreader.eagle.apps.R

/**
 * Implements () -> Unit so it can be handed to code that expects a Kotlin lambda. activity must be
 * a MainActivity, because the connected branch casts it and the cast throws otherwise.
 */
class RemoveAdsConnectionLambda(
    val activity: Activity,
    val popupWindow: PopupWindow
) : (() -> Unit)
{
    override fun invoke()
    {
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val sdkInt = Build.VERSION.SDK_INT
        // Connected when the active network runs over Wi-Fi, cellular or Ethernet
        val isConnected = if (sdkInt >= 23)
        {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null)
            {
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                // A non-null capabilities object that has none of the three transports still
                // counts as offline.
                capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            }
            else
                false
        }
        else
            connectivityManager.activeNetworkInfo?.isConnected ?: false

        if (isConnected)
        {
            // The popup is closed before the premium dialog is shown, so the two are never on
            // screen together from this path.
            popupWindow.dismiss()
            (activity as MainActivity).postAnalytic("RemoveAds_Dialog")
            showPremiumDialog(activity)
        }
        else
        {
            val message = activity.getString(R.string.checkYourInternetConnection)
            // Below Android 12 the toast uses the app's custom layout
            if (sdkInt < 31)
            {
                // The empty text is a placeholder; the message is set on the inflated view's
                // toastText, shown with LENGTH_LONG here against LENGTH_SHORT on Android 12+.
                val toast = Toast.makeText(activity, "", Toast.LENGTH_LONG)
                val inflater = LayoutInflater.from(activity)
                val parent: ViewParent? = toast.view?.parent
                val toastView = inflater.inflate(R.layout.view_custom_toast, parent as? ViewGroup)
                toast.view = toastView
                toastView.findViewById<TextView>(R.id.toastText).text = message
                toast.show()
            }
            else
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
