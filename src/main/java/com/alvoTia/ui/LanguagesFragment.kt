/*
 * Shows a language picker that lists a fixed set of languages, sorted with LanguageComparator,
 * minus the one whose code matches the stored "changeLanguage" value. The remaining list and a
 * NativeAdLoader go to a LanguageAdapter. The Apply button's ActionClickListener shares that
 * adapter and the "prefs" SharedPreferences, and the back arrow uses ClickHandler. Non-premium
 * users with a network get a native ad; otherwise the ad container is hidden. While "isFirstStart"
 * is true, the back arrow is hidden and system back closes the whole task instead of popping this
 * screen.
 */
package com.alvoTia.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.ads.interstitial.BillingManager
import app.ads.interstitial.NativeAdLoader
import app.adapters.ActionClickListener
import app.adapters.LanguageAdapter
import app.docview.ClickHandler
import app.files.LanguagesInjectedFragment
import app.pdf.data.LanguageItem
import app.pdf.util.AppUtils
import app.pdf.util.LanguageComparator
import app.pdf.util.VtkPreferences
import com.alvoTia.activities.MainActivity
import com.pdfviewer.pdfreader.eagle.apps.R
import databinding.LanguagesBinding
import java.util.Locale

class LanguagesFragment : LanguagesInjectedFragment() {
    /**
     * Cleared at the start of every onViewCreated, so recreating the view does not duplicate
     * entries; this same instance is handed to the adapter.
     */
    private val filteredLanguages = ArrayList<LanguageItem>()
    lateinit var pref: VtkPreferences

    lateinit var binding: LanguagesBinding

    /**
     * The destination check means a repeated call made after navigation already left this screen
     * does nothing, since the action belongs to languagesFragment; popUpTo inclusive removes this
     * screen so back from the main screen does not return here.
     */
    fun navigateToMainFragment() {
        val navController = NavHostFragment.findNavController(this)
        if (navController.currentDestination?.id == R.id.languagesFragment) {
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.languagesFragment, true)
                .build()
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_languagesFragment_to_mainFragment, null, navOptions)
        }
    }

    /**
     * Returns binding.root without inflating, so binding must already be assigned when this runs
     * or the lateinit access throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(viewInflated: View, savedInstanceState: Bundle?) {
        var adsLoader: NativeAdLoader?


        if (!BillingManager.premium) {
            val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 23 and up, the device counts as connected only if the active network has
            // Wi-Fi, cellular or Ethernet transport; a missing network or missing capabilities
            // yields false.
            val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.activeNetwork?.let { network ->
                    connectivityManager.getNetworkCapabilities(network)?.let { capabilities ->
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } ?: false
                } ?: false
            } else {
                connectivityManager.activeNetworkInfo?.isConnected ?: false
            }

            if (isConnected) {
                activity?.let {
                    // This loader only fills the ad container; the adapter gets a separate loader
                    // created further down.
                    adsLoader = NativeAdLoader(
                        it
                    )
                    binding?.nativeContainer?.visibility = View.VISIBLE
                    adsLoader?.loadNativeAd(
                        binding.nativeContainer, binding.admobContainer, 200, getString(R.string.native_language_ad_id), "", 1)
                }
            } else {
                binding?.nativeContainer?.visibility = View.GONE
            }
        } else {
            binding?.nativeContainer?.visibility = View.GONE
        }

        // Reset every time the view is created.
        AppUtils.isPremiumShown = false

        (requireActivity() as MainActivity).postFragNameAnalytic("language_fragment")
        val activityScreen = requireActivity()
        // Night mode clears the light-status-bar flag so the bar shows light icons; otherwise the
        // flag is set for dark icons; other visibility bits are kept.
        if (pref.getBoolean("NIGHT_MODE", false)) {
            val decorView = activityScreen.window.decorView
            val uiOptions = decorView.systemUiVisibility
            decorView.systemUiVisibility =
                uiOptions and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            val decorView = activityScreen.window.decorView
            val uiOptions = decorView.systemUiVisibility
            decorView.systemUiVisibility = uiOptions or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        requireActivity().window.statusBarColor=ContextCompat.getColor(requireContext(),R.color.toolBarColor)

        // Falls back to "English" when no "langName" is stored.
        binding.tvLanguage.text = pref.prefs.getString("langName","English")

        // The selected language code is read from this raw "prefs" store, not from pref.
        val sharedPreferences = requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE)

        filteredLanguages.clear()
        val languages = ArrayList<LanguageItem>()
        languages.add(LanguageItem("English", "en", Locale("en", "US")))
        languages.add(LanguageItem("Arabic", "ar", Locale("ar", "SA")))
        languages.add(LanguageItem("Russian", "ru", Locale("ru", "RU")))
        // The item code is "in" while the Locale uses "id"; the filter below compares the code, so
        // the stored value must be "in" to hide this entry.
        languages.add(LanguageItem("Indonesian", "in", Locale("id", "ID")))
        languages.add(LanguageItem("Bengali", "bn", Locale("bn", "BD")))
        languages.add(LanguageItem("Hindi", "hi", Locale("hi", "IN")))
        languages.add(LanguageItem("Ukrainian", "uk", Locale("uk", "UA")))
        languages.add(LanguageItem("Vietnamese", "vi", Locale("vi", "VN")))
        languages.add(LanguageItem("Korean", "ko", Locale("ko", "KR")))
        languages.add(LanguageItem("Japanese", "ja", Locale("ja", "JP")))
        languages.add(LanguageItem("Chinese", "zh", Locale("zh", "CN")))
        languages.add(LanguageItem("Swedish", "sv", Locale("sv", "SE")))
        languages.add(LanguageItem("Polish", "pl", Locale("pl", "PL")))
        languages.add(LanguageItem("Malay", "ms", Locale("ms", "MY")))
        languages.add(LanguageItem("French", "fr", Locale("fr", "FR")))
        languages.add(LanguageItem("Italian", "it", Locale("it", "IT")))
        languages.add(LanguageItem("Persian", "fa", Locale("fa", "IR")))
        languages.add(LanguageItem("Turkish", "tr", Locale("tr", "TR")))
        languages.add(LanguageItem("Thai", "th", Locale("th", "TH")))
        languages.add(LanguageItem("Portuguese", "pt", Locale("pt", "PT")))
        languages.add(LanguageItem("Spanish", "es", Locale("es", "ES")))
        languages.add(LanguageItem("German", "de", Locale("de", "DE")))
        languages.add(LanguageItem("Netherlands Dutch", "nl", Locale("nl", "NL")))
        languages.add(LanguageItem("Tamil", "ta", Locale("ta", "IN")))
        // Czech is the only entry built with an empty country.
        languages.add(LanguageItem("Czech", "cs", Locale("cs", "")))
        languages.add(LanguageItem("Urdu", "ur", Locale("ur", "IN")))


        if (languages.size > 1) {
            languages.sortWith(LanguageComparator<LanguageItem>())
        }

        // The currently selected language is left out of the list
        languages.forEachIndexed { index, languageItem ->
            if (sharedPreferences.getString("changeLanguage", "en") != languageItem.code) {
                filteredLanguages.add(languageItem)

            }
        }
        val inflate = filteredLanguages


        // Created whether or not the user is premium or online, and passed to the adapter.
        adsLoader = NativeAdLoader(
            requireActivity()
        )

        val adapter = LanguageAdapter(this, sharedPreferences, inflate, adsLoader)
        binding?.recycler?.adapter = adapter

        // On first start there is no earlier screen to return to, so the back arrow is hidden.
        if (pref.getBoolean("isFirstStart", true)) {
            binding.ivBack.visibility = View.GONE
        }
        binding?.btnApply?.setOnClickListener(
            ActionClickListener(
                adapter,
                this,
                sharedPreferences
            )
        )
        binding?.ivBack?.setOnClickListener(
            ClickHandler(
                this
            )
        )
      // Registered with viewLifecycleOwner, so the callback is removed when this view is destroyed
      // and is not stacked when the view is recreated.
      requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (pref.getBoolean("isFirstStart", true)) {
                        // On first start, back closes every activity in the task rather than
                        // leaving the user with no language chosen.
                        requireActivity().finishAffinity()

                    } else {
                       NavHostFragment.findNavController(this@LanguagesFragment).popBackStack()
                    }
                }
            }
        )

    }

    companion object {
        const val INITIAL_INDEX = 0
    }

}
