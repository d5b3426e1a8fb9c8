/*
 * Runs as a no-argument callback that first checks whether the active network uses Wi-Fi, cellular
 * or Ethernet. If it does, the callback dismisses the given popup and opens the privacy policy
 * from the activity. If it does not, the popup stays showing and a toast asks the user to check
 * the connection, using a custom layout below Android 12.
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
import com.pdfviewer.pdfreader.eagle.apps.R

/**
 * Implements the Kotlin function type () -> Unit, so an instance can be passed wherever such a
 * lambda is expected and runs when it is called.
 */
class ConnectionCheckLambda(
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
            // No default network means offline; below API 23, a missing activeNetworkInfo likewise
            // yields false.
            if (activeNetwork != null)
            {
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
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
            // The popup is dismissed only on success; when offline it stays open, so the same
            // callback can run again from it.
            popupWindow.dismiss()
            activity.openPrivacyPolicy()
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
