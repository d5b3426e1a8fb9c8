/*
 * Routes taps on the main screen's menu and toolbar items to one of eight actions, chosen by the
 * integer passed in at construction, so one listener class serves many views that each carry their
 * own action code. Most actions post an analytics event through the hosting MainActivity and call
 * the fragment's toggleDrawer before acting. The layout toggle and the languages screen are
 * refused while FileScanActivity.isFetchingPDF is set. The privacy policy opens only after a
 * connectivity check, and in both kinds of refusal a toast gives the reason.
 */
package app.files

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import app.docview.FileScanActivity
import app.pdf.util.openPrivacyPolicy
import app.pdf.util.shareApp
import ads.core.FragmentBinding
import com.alvoTia.activities.MainActivity
import com.alvoTia.ui.MainFragment
import com.pdfviewer.pdfreader.eagle.apps.R

/**
 * fragment must be hosted by MainActivity, because most branches cast its activity to that type
 * and the cast throws otherwise; action alone picks the branch in onClick.
 */
class MainMenuClickListener(val fragment: MainFragment, val action: Int) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        // The tapped view is never read. Codes 0 to 6 map to fixed actions, and every other value,
        // including negatives, falls through to the privacy policy branch.
        when (action)
        {
            0 ->
            {
                openDrawerLayout(
                    fragment
                )
            }

            1 ->
            {
                toggleViewSpanCount(fragment)
            }

            2 ->
            {
                openGallery(
                    fragment
                )
            }

            3 ->
            {
                navigateToLanguagesFragment(
                    fragment
                )
            }

            4 ->
            {
                shareAppAction(
                    fragment
                )
            }

            5 ->
            {
                rateUsDialog(
                    fragment
                )
            }

            6 ->
            {
                navigateToFragment(
                    fragment
                )
            }

            else ->
            {
                navigateToNetworkCheckAndPrivacyPolicy(
                    fragment
                )
            }
        }
    }

    private fun openDrawerLayout(fragment: MainFragment)
    {
        (fragment.activity as MainActivity).postAnalytic("drawer_opened")
        fragment.toggleDrawer()
    }

    // Changes the stored layout value only when no PDF scan is running; during a scan the
    // preference and the lists are left untouched and a wait message is shown instead.
    private fun toggleViewSpanCount(fragment: MainFragment)
    {
        (fragment.activity as MainActivity).postAnalytic("click_grid_item")
        if (!FileScanActivity.isFetchingPDF)
        {
            // Cycles the file list between one, two and three columns
            when (fragment.pref.getInt("myView", 0))
            {
                // Any stored value other than 0 or 1 reaches the else branch and is reset to 0, so
                // a stray value such as 7 restarts the cycle: 0 becomes 1, 1 becomes 2, anything
                // else becomes 0.
                0 ->
                {
                    (fragment.requireActivity() as MainActivity).postAnalytic("two_span_manager")
                    // Each branch writes the new value and sets the grid icon for that value: 1
                    // gets ic_three, 2 gets ic_one and 0 gets ic_two.
                    fragment.pref.putInt("myView", 1)
                    ((fragment.binding.toolbar as FragmentBinding).ivGrid as ImageView)
                        .setImageResource(R.drawable.ic_three)
                }

                1 ->
                {
                    (fragment.requireActivity() as MainActivity).postAnalytic("three_span_manager")
                    fragment.pref.putInt("myView", 2)
                    ((fragment.binding.toolbar as FragmentBinding).ivGrid as ImageView)
                        .setImageResource(R.drawable.ic_one)
                }

                else ->
                {
                    (fragment.requireActivity() as MainActivity).postAnalytic("linear_manager")
                    fragment.pref.putInt("myView", 0)
                    ((fragment.binding.toolbar as FragmentBinding).ivGrid as ImageView)
                        .setImageResource(R.drawable.ic_two)
                }
            }

            // Called after the preference write, so anything it reads from pref already sees the
            // new value.
            fragment.resetRecyclerLayouts()
        }
        else
        {
            val context = fragment.requireContext()
            val message = fragment.getString(R.string.pleaseWaitFetchingPDFFiles)
            // Below Android 12 the toast uses the app's custom layout
            if (Build.VERSION.SDK_INT < 31)
            {
                // The text starts empty because the default toast view is replaced below and the
                // message goes into the inflated layout instead. This path uses LENGTH_LONG, while
                // the Android 12+ path uses LENGTH_SHORT.
                val toast = Toast.makeText(context, "", Toast.LENGTH_LONG)
                val inflater = LayoutInflater.from(context)
                val parent: ViewParent? = toast.view?.parent
                // The safe cast yields null when the toast has no ViewGroup parent, and inflating
                // with a null root returns the layout's own root view without attaching it
                // anywhere.
                val toastView = inflater.inflate(R.layout.view_custom_toast, parent as? ViewGroup)
                toast.view = toastView
                toastView.findViewById<TextView>(R.id.toastText).text = message
                toast.show()
            }
            else
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    // Calls toggleDrawer first and then starts the fragment's file picker; unlike the layout and
    // language actions, this one is not blocked by isFetchingPDF.
    private fun openGallery(fragment: MainFragment)
    {
        fragment.toggleDrawer()
        (fragment.requireActivity() as MainActivity).postAnalytic("open_gallery")
        fragment.openFilePicker()
    }

    private fun navigateToLanguagesFragment(fragment: MainFragment)
    {
        // toggleDrawer runs before the fetch check, so the drawer changes state even when
        // navigation is then refused with the wait toast.
        fragment.toggleDrawer()
        if (!FileScanActivity.isFetchingPDF)
        {
            (fragment.requireActivity() as MainActivity).postAnalytic("language_screen_open")
            // Navigating only while the current destination is mainFragment stops a repeated tap
            // from firing the action after the back stack has moved on, because the navigation
            // library throws IllegalArgumentException when the current destination lacks that
            // action.
            if (NavHostFragment.findNavController(fragment).currentDestination?.id == R.id.mainFragment)
            {
                NavHostFragment
                    .findNavController(fragment)
                    .navigate(R.id.action_mainFragment_to_languagesFragment, null, null)
            }
        }
        else
        {
            // Refused taps reach here without posting language_screen_open, since that event is
            // posted only inside the allowed branch.
            val context = fragment.requireContext()
            val message = fragment.getString(R.string.pleaseWaitFetchingPDFFiles)
            // Below Android 12 the toast uses the app's custom layout
            if (Build.VERSION.SDK_INT < 31)
            {
                val toast = Toast.makeText(context, "", Toast.LENGTH_LONG)
                val inflater = LayoutInflater.from(context)
                val parent: ViewParent? = toast.view?.parent
                val toastView = inflater.inflate(R.layout.view_custom_toast, parent as? ViewGroup)
                toast.view = toastView
                toastView.findViewById<TextView>(R.id.toastText).text = message
                toast.show()
            }
            else
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun shareAppAction(fragment: MainFragment)
    {
        (fragment.requireActivity() as MainActivity).postAnalytic("share_app")
        fragment.toggleDrawer()
        fragment.requireActivity().shareApp()
    }

    private fun rateUsDialog(fragment: MainFragment)
    {
        fragment.toggleDrawer()
        (fragment.requireActivity() as MainActivity).postAnalytic("rateUs_dialog_open")
        (fragment.requireActivity() as MainActivity).showRateDialog(
            fragment.requireActivity(),
            FeedbackScreenAction(fragment)
        )
    }

    private fun navigateToFragment(fragment: MainFragment)
    {
        (fragment.requireActivity() as MainActivity).postAnalytic("feedback_screen_open")
        fragment.toggleDrawer()
        // Uses the same destination guard as the languages action, but without the isFetchingPDF
        // check.
        if (NavHostFragment.findNavController(fragment).currentDestination?.id == R.id.mainFragment)
        {
            NavHostFragment
                .findNavController(fragment)
                .navigate(R.id.action_mainFragment_to_feedbackFragment, null, null)
        }
    }

    // privacy_click is posted before the connectivity check, so it is recorded whether or not the
    // policy then opens.
    private fun navigateToNetworkCheckAndPrivacyPolicy(fragment: MainFragment)
    {
        (fragment.requireActivity() as MainActivity).postAnalytic("privacy_click")
        val connectivityManager = fragment.requireActivity()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val sdkInt = Build.VERSION.SDK_INT
        // Connected when the active network runs over Wi-Fi, cellular or Ethernet
        val isConnected = if (sdkInt >= 23)
        {
            // A null activeNetwork means there is no default network, which counts as offline.
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null)
            {
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                // Only the transport is checked, not whether the network has validated internet
                // access, so a Wi-Fi link with no working route still counts as online. A network
                // whose only transport is another kind, such as Bluetooth, counts as offline.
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
            fragment.requireActivity().openPrivacyPolicy()
        }
        else
        {
            val activity = fragment.requireActivity()
            val message = fragment.getString(R.string.checkYourInternetConnection)
            // Below Android 12 the toast uses the app's custom layout
            if (sdkInt < 31)
            {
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
