/*
 * Splash screen that, when the activity intent lacks "mainActivityIntent", starts interstitial
 * loads for non-premium users, sizes a progress bar by connectivity and drives it with a
 * main-thread handler once MainActivity reports permission. handler and runnable are set in
 * onViewCreated and reused by onPause and onResume, which stop and restart them around
 * savedProgress. showAdThenMoveNext picks the high ad, then the low ad, or navigates directly.
 * navigateNext chooses the main or languages destination from the "isFirstStart" flag and
 * pageRotation.
 */
package com.alvoTia.ui

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.ads.interstitial.BillingManager
import app.ads.interstitial.InterstitialHelper
import ads.PermissionObserver
import app.files.LowInterstitialLoadCallback
import app.files.SplashFragmentBase
import app.files.SplashInterstitialLoadCallback
import app.files.SplashProgressRunnable
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.alvoTia.activities.MainActivity
import com.pdfviewer.pdfreader.eagle.apps.R
import com.pdfviewer.pdfreader.eagle.apps.databinding.FragmentSplashBinding
import tasks.HighAdRunnable
import tasks.LowAdRunnable
import app.pdf.util.AppUtils.pageRotation
import app.pdf.util.AppUtils.adCounter
import app.pdf.util.AppUtils.adLoadStarted
import app.pdf.util.AppUtils.isPremiumShown
import app.pdf.util.LoadingDialogs
import app.pdf.util.VtkPreferences

class SplashFragment : SplashFragmentBase() {

    /**
     * Progress bar value captured in onPause and written back in onResume before the runnable is
     * reposted.
     */
    private var savedProgress: Int = INITIAL_VALUE

    /**
     * Stays false through the first onResume, so onResume does not post the runnable a second time
     * after onViewCreated has already posted it.
     */
    var wasPaused = false

    lateinit var pref: VtkPreferences

    /**
     * Bound to the main looper, so the runnable touches views on the UI thread.
     */
    lateinit var handler: Handler

    lateinit var binding: FragmentSplashBinding

    lateinit var runnable: Runnable

    companion object{

        const val INITIAL_VALUE = 0

        /**
         * An extension on SplashFragment, so it reads pref and calls findNavController on that
         * fragment. It dismisses any loading dialog shown by showAdThenMoveNext before choosing a
         * destination.
         */
        @JvmStatic
        fun SplashFragment.navigateNext() {
            activity?.let { LoadingDialogs.dismissLoading(it) }

            if (!pref.getBoolean("isFirstStart", true)) {
                // If the current destination is no longer the splash screen, for example after a
                // second call, navigating with a splash action would throw, so the call returns
                // instead.
                val currentDestination = findNavController().currentDestination
                if (currentDestination == null || currentDestination.id != R.id.splashFragment) {
                    return
                }
                // Inclusive popUpTo removes the splash screen from the back stack, so Back from
                // the next screen does not return here.
                val navOptions = NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build()
                findNavController().navigate(R.id.action_splashFragment_to_mainFragment, null, navOptions)
                return
            }

            // With a nonzero pageRotation the languages screen is shown and "isFirstStart" is left
            // true, so the choice is offered again on the next launch; only the zero case below
            // clears the flag.
            if (pageRotation != 0) {
                val currentDestination = findNavController().currentDestination
                if (currentDestination == null || currentDestination.id != R.id.splashFragment) {
                    return
                }
                val navOptions = NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build()
                findNavController()
                    .navigate(R.id.action_splashFragment_to_languagesFragment, null, navOptions)
                return
            }

            // Written before the destination guard, so the flag is cleared even if navigation is
            // then skipped. Example: isFirstStart true and pageRotation 0 leads here and on to
            // main; the next launch takes the first branch.
            pref.putBoolean("isFirstStart", false)
            val currentDestination = findNavController().currentDestination
            if (currentDestination == null || currentDestination.id != R.id.splashFragment) {
                return
            }
            val navOptions2 = NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build()
            findNavController()
                .navigate(R.id.action_splashFragment_to_mainFragment, null, navOptions2)
        }

    }

    fun showAdThenMoveNext(){
        activity?.run {
            when{
                // The high ad wins when both are loaded; premium users skip both and navigate at
                // once.
                InterstitialHelper.highAd != null && !BillingManager.premium -> {
                    LoadingDialogs.showLoading(this,null)
                    // The loading dialog stays visible for the 500 ms delay before the ad runnable
                    // runs.
                    Handler(Looper.getMainLooper()).postDelayed(
                        HighAdRunnable(this, this@SplashFragment),
                        500
                    )
                }
                InterstitialHelper.lowAd != null && !BillingManager.premium -> {
                    LoadingDialogs.showLoading(this,null)
                    Handler(Looper.getMainLooper()).postDelayed(
                        LowAdRunnable(this, this@SplashFragment),
                        500
                    )
                }
                else ->  this@SplashFragment.lifecycleScope
                    .launchWhenResumed {
                        navigateNext()
                    }
            }
        }
    }

    // The "let's start" label shown on a first start at full progress.
    fun handleStartClick() {
        showAdThenMoveNext()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both ad slots are cleared on creation, so showAdThenMoveNext only sees ads assigned
        // after this fragment was created.
        InterstitialHelper.lowAd = null
        InterstitialHelper.highAd = null
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View{
        val view = layoutInflater.inflate(R.layout.fragment_splash, null, false)
        binding = FragmentSplashBinding.bind(view)

        activity?.let{
            val window = it.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // The light-bar flags are applied only on API 26 and above outside night mode.
            // LAYOUT_FULLSCREEN lets content draw behind the transparent status bar.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !pref.getBoolean("NIGHT_MODE",false)) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            else{
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            val backGroundColor = ResourcesCompat.getColor(it.resources, R.color.backGroundColor, null)
            window.navigationBarColor = backGroundColor
            window.statusBarColor = Color.TRANSPARENT
        }
        return binding.root
    }

    /**
     * This runs after onCreateView and overrides its bar setup: LAYOUT_FULLSCREEN is dropped and
     * both bars take the toolbar colour.
     */
    override fun onStart() {
        activity?.let{
            val window = it.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !pref.getBoolean("NIGHT_MODE",false)) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            else{window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE }
            val nightBgColor = ResourcesCompat.getColor(it.resources, R.color.toolBarColor, null)
            window.statusBarColor = nightBgColor
            window.navigationBarColor = nightBgColor
        }
        super.onStart()
    }

    /**
     * handler and runnable are assigned only inside the launch branch of onViewCreated, so pausing
     * when that branch was skipped leaves the handler untouched.
     */
    override fun onPause() {
        super.onPause()
        wasPaused = true
        savedProgress = binding.pbStart.progress
        if (::handler.isInitialized) handler.removeCallbacks(runnable)

    }

    override fun onResume() {
        super.onResume()
        // handler is initialized only when onViewCreated took the launch branch.
        if (wasPaused && ::handler.isInitialized) {
            // Without permission the bar stays frozen at its saved value until something else
            // restarts the runnable.
            if ((requireActivity() as MainActivity).checkPermission()) {
                binding.pbStart.progress = savedProgress
                handler.postDelayed(runnable, 1)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the intent carries "mainActivityIntent", none of the setup below runs. Only the
        // back callback is registered, and handler stays uninitialized, which onPause and onResume
        // check for.
        if(!requireActivity().intent.hasExtra("mainActivityIntent")){
            isPremiumShown = true
            (requireActivity() as MainActivity).postFragNameAnalytic("splash_fragment")
            // Up to three loads start here: the high unit through SplashInterstitialLoadCallback,
            // the splash unit through LowInterstitialLoadCallback, and the high unit again through
            // InterstitialHelper.LoadCallback. The third runs only when normalAd is null and
            // adCounter is 1.
            if (!BillingManager.premium) {
                adLoadStarted = true
                if (isAdded) {
                    activity?.let {
                        InterstitialAd.load(
                            it,
                            getString(R.string.doc_Ad_id_high),
                            AdRequest.Builder().build(),
                            SplashInterstitialLoadCallback { }
                        )
                    }
                }
                adLoadStarted = true
                if (isAdded) {
                    activity?.let {
                        InterstitialAd.load(
                            it,
                            getString(R.string.splash_Ad_id),
                            AdRequest.Builder().build(),
                            LowInterstitialLoadCallback { }
                        )
                    }
                }
                val activity = requireActivity()
                val adUnitID = getString(R.string.doc_Ad_id_high)
                if (InterstitialHelper.normalAd == null) {
                    // adLoading is set whenever normalAd is null, even when adCounter is not 1 and
                    // no load is issued.
                    InterstitialHelper.adLoading = true
                    Log.d("InterstitialADTag", "Ad load called. high")
                    if (adCounter == 1) {
                        val adRequest = AdRequest.Builder().build()
                        InterstitialAd.load(
                            activity,
                            adUnitID,
                            adRequest,
                            InterstitialHelper.LoadCallback(activity)
                        )
                    }
                }
            }

            // Premium users skip the connectivity check, so their maximum stays at 200.
            var maxProgress = 200
            var connected = false
            if (!BillingManager.premium) {
                val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val activeNetwork = cm.activeNetwork
                    if (activeNetwork != null) {
                        val networkCapabilities = cm.getNetworkCapabilities(activeNetwork)
                        // Only Wi-Fi, cellular or Ethernet transports count. Any other active
                        // transport leaves connected false and the maximum at 200.
                        connected = if (networkCapabilities != null) {
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        } else {
                            false
                        }
                    }
                } else {
                    // activeNetwork requires API 23, so older devices fall back to the deprecated
                    // NetworkInfo check.
                    @Suppress("DEPRECATION")
                    connected = cm.activeNetworkInfo?.isConnected ?: false
                }
                // A longer progress run gives the ads time to load when online
                maxProgress = if (connected) {
                    1000
                } else {
                    200
                }
            }

            // Progress restarts at 0 against the new max. Example: a non-premium user online gets
            // 0 of 1000; offline gets 0 of 200.
            binding.pbStart.progress = 0
            binding.pbStart.max = maxProgress
            // handler and runnable are assigned before anything posts them and before onPause can
            // test handler.
            handler = Handler(Looper.getMainLooper())
            binding.tvTitle.text = getString(R.string.app_name)
            runnable = SplashProgressRunnable(this, maxProgress)
            // Without permission only the dialog is shown and the runnable is not posted, so the
            // bar waits at 0.
            if (!(requireActivity() as MainActivity).checkPermission()) {
                (requireActivity() as MainActivity).showNoPermissionDialog()
            } else {
                (requireActivity() as MainActivity).addList()
                handler.postDelayed(runnable, 1)
            }
            (activity as MainActivity).permissionTrigger.observe(viewLifecycleOwner, PermissionObserver(this))
        }

        // Registered with viewLifecycleOwner and enabled, it consumes every back press while the
        // view exists and is removed with the view. It is added whether or not the launch branch
        // ran.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // Back presses are ignored on the splash screen
            }

        })
    }

}
