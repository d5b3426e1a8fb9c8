/*
 * Collects app-wide helpers: a full-screen premium dialog that shows a price text from
 * BillingManager and, on a tap, starts a Play Billing purchase of the first loaded product when a
 * network is present. It also holds an object of mutable flags and settings shared across screens,
 * plus small utilities for dates, keyboards, the documents folder, file sizes, media scanning and
 * sharing. The top-level premiumDialog and the AppUtils fields are plain vars that any caller may
 * read or overwrite. Initializing this file's facade class also attempts to load the native
 * library.
 */
@file:JvmName("AppUtilsKt")

package app.pdf.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams

import com.pdfviewer.pdfreader.eagle.apps.R

import app.ads.interstitial.BillingManager

import java.io.File
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.pow

/**
 * Holds the last dialog built by showPremiumDialog, so it can be reached from Java as a static
 * field.
 */
@SuppressLint("StaticFieldLeak")
@JvmField
var premiumDialog: Dialog? = null

/**
 * Each call builds a new Dialog and replaces premiumDialog, so the dismiss listener and price
 * updates act on whichever dialog is current when they run.
 */
fun showPremiumDialog(activity: Activity) {
    premiumDialog = Dialog(activity)
    premiumDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    premiumDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    premiumDialog?.setContentView(R.layout.premium_dialog)
    // The layout fills the whole window, and the transparent background lets the layout draw its
    // own backdrop.
    premiumDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    AppUtils.isPremiumShown = true

    val btnPremium = premiumDialog?.findViewById<AppCompatButton>(R.id.btnPremium)!!
    val tvPrice = premiumDialog?.findViewById<TextView>(R.id.tvPrice)!!
    val ivClose = premiumDialog?.findViewById<ImageView>(R.id.ivClose)!!

    tvPrice.text = activity.resources.getString(R.string.one_time_purchase, BillingManager.lastMessage)
    ivClose.setOnClickListener {
        premiumDialog?.dismiss()
    }
    // The price may not be loaded yet, so try again a little later
    if (BillingManager.lastMessage != "") {
        tvPrice.text = activity.resources.getString(R.string.one_time_purchase, BillingManager.lastMessage)
    } else Handler(Looper.getMainLooper()).postDelayed({
        tvPrice.text = activity.resources.getString(R.string.one_time_purchase, BillingManager.lastMessage)

    }, 2000)



    // Taps pass through DebouncedClickListener with 400L before the purchase logic runs.
    btnPremium.setOnDebounceClickListener {
        if (!isNetworkAvailable(activity)) {
            activity.showCustomToast(activity.getString(R.string.checkYourInternetConnection))
        } else {
            // This instance is used only in the else branch, where it reopens the billing
            // connection so a later tap can succeed.
            val billingManager = BillingManager(activity)
            // The flow launches only if the connection is up and at least one ProductDetails has
            // been loaded; only element 0 is offered.
            if (BillingManager.connected && BillingManager.getPurchaseList()?.value?.isNotEmpty() == true) {

                val productDetailsParamsList = listOf(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(BillingManager.getPurchaseList()!!.value[0]).build())

                val billingResult = BillingManager.billingClient?.launchBillingFlow(
                        activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build()
                )
                // A non-OK or null result is only logged, and the user sees nothing.
                if (billingResult?.responseCode != BillingClient.BillingResponseCode.OK) {
                    Log.i("BillingTAG", "getOldPurchases: Please try Again Later1")
                }

            } else {
                Log.i("BillingTAG", "getOldPurchases: Please try Again Later2");billingManager.startConnection()
            }
        }
    }
    // Any failure to show is swallowed, and isPremiumShown stays true from the earlier assignment.
    try {
        premiumDialog?.show()
        AppUtils.isPremiumShown = true
    } catch (_: Exception) {
    }
}

private fun View.setOnDebounceClickListener(action: () -> Unit) =
    setOnClickListener(DebouncedClickListener(400L, action))

@SuppressLint("MissingPermission")
@Suppress("DEPRECATION")
private fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        capabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    } else {
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        networkInfo != null && networkInfo.isConnected
    }
}

@Suppress("DEPRECATION")
private fun Activity.showCustomToast(message: String) {
    // From S onward a plain text toast is used; below S the custom layout is inflated and set as
    // the toast view, with the message placed in toastText.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    else {
        Toast.makeText(this, "", Toast.LENGTH_LONG).apply {
            val customLayout = LayoutInflater.from(this@showCustomToast).inflate(R.layout.view_custom_toast, view?.parent as? ViewGroup)
            view = customLayout
            val tv = customLayout.findViewById<TextView>(R.id.toastText)
            tv.text = message
            show()
        }
    }
}


object AppUtils {
    @JvmField
    var isRefreshing = false
    @JvmField
    var lastPath = ""
    @JvmField
    var oldPath = ""
    @JvmField
    var isPremiumShown = false
    @JvmField
    var isReady = false
    @JvmField
    var isChanged = false
    @JvmField
    var isUpdated = false
    @JvmField
    var pendingText: String = ""
    // Set with pendingText when a new file (split output, saved copy) waits to join the lists
    @JvmField
    var hasPendingFile = false
    @JvmField
    var isActive = false
    @JvmField
    var adCounter = 1
    @JvmField
    var dialogDimAmount: Float = .3f
    @JvmField
    var accentAlpha: Float = .3f
    @JvmField
    var highlightAlpha: Float = .3f
    @JvmField
    var primaryColor: String = "#D80D0D"
    @JvmField
    var accentColor: String = "#D80D0D"
    @JvmField
    var highlightColor: String = "#D80D0D"
    @JvmField
    var pageLayout: Int = 1
    @JvmField
    var pageRotation: Int = 1
    @JvmField
    var fitMode: Int = 1
    @JvmField
    var scaleMode: Int = 1
    @JvmField
    var colorMode: Int = 1
    @JvmField
    var isDefaultEnabled: Boolean = true
    @JvmField
    var lastTimestamp: Long = 0

    @JvmField
    var isFileSaved = false
    @JvmField
    var isSaving = false
    @JvmField
    var isAdInProgress = false
    @JvmField
    var isFullScreenAdShowing = false
    @JvmField
    var isInterstitialLoaded = false
    @JvmField
    var adLoadStarted = false
    @JvmField
    var adsBlocked = false
}

/**
 * The receiver is the DateFormat pattern and millis is the instant. For example, "yyyy-MM-dd"
 * applied to a timestamp yields that day's date in the device time zone.
 */
fun String?.formatDate(millis: Long): String {
    val cal = Calendar.getInstance(Locale.ENGLISH)
    cal.timeInMillis = millis
    return DateFormat.format(this, cal).toString()
}
fun hideKeyboard(activity: Activity, view: View){
    try {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    } catch (_: Exception) {
    }
}
/**
 * Returns the path even when creation fails, and only logs the failure. If mkdirs throws, a
 * single-level mkdir is tried instead.
 */
fun getDocumentsFolder(): String {
    val folderMain = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)}${File.separator}PDF Reader Pro"
    val f: File = File(folderMain)
    if (!f.exists()) {
        val success = try {
            f.mkdirs()
        } catch (e: Exception) {
            File(folderMain).mkdir()
        }
        if (!success) Log.e("Error", "Directory could not be created")
    }
    return folderMain
}
fun Context.openPrivacyPolicy() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy-policy.html")))
    } catch (_: Exception) {
        Log.i("TAG", "error")
    }
}

/**
 * digitGroups is floor(log base 1024 of the size) and picks the unit. For example, 1536 gives log
 * ratio 1.058, so 1, then 1536/1024 = 1.5, which prints "1.5 KB". 500 gives 0, which prints "500
 * B". Zero or negative input returns "0" with no unit.
 */
fun Long.formatFileSize(): String {
    val unit = 1024
    if (this <= 0) return "0"
    val size = this.toDouble()
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    val digitGroups = (Math.log10(size) / Math.log10(unit.toDouble())).toInt()
    return DecimalFormat("#,##0.#").format(size / unit.toDouble().pow(digitGroups.toDouble())) + " " + units[digitGroups]
}

// Loads the native MuPDF library when this file's class is initialized
private val nativeLibraryLoaded: Any = try {
    System.loadLibrary("mupdf_java")
} catch (e: Exception) {
    e.printStackTrace()
} catch (e: UnsatisfiedLinkError) {
    Log.i("TAG", ": ")
}
/**
 * A null MIME array lets the scanner infer the type from the file extension, and the completion
 * callback ignores its result.
 */
fun scanFile(activity: Activity, file: File) = MediaScannerConnection.scanFile(activity, arrayOf(file.absolutePath), null) { _, _ ->
}
/**
 * Sets only the text; hasPendingFile is left unchanged for the caller to set.
 */
fun setPendingText(text: String){
    AppUtils.pendingText = text
}
fun Context.shareApp() {
    try {
        Intent(Intent.ACTION_SEND)
            .apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                var shareMessage = "\nPDF Reader Pro supports ultra-fast reading files in all formats pdf, word, excel, ppt, txt. It is not only a reading app, you can also use it to highlight, strike-through, underline text and more.\n\n"
                // The message starts with a newline, so its first line is blank; trimIndent drops
                // that blank line.
                shareMessage = "${shareMessage}Check this app on Play store\nhttps://play.google.com/store/apps/details?id=com.pdfviewer.pdfreader.eagle.apps".trimIndent()
                putExtra(Intent.EXTRA_TEXT, shareMessage)
            }.apply{
                // The second apply launches a chooser around the fully built intent, and any
                // failure is caught and printed below.
                startActivity(Intent.createChooser(this, getString(R.string.chooseOne)))
            }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
fun EditText.showKeyboard() {
    // The nested posts delay the focus and show request by two turns of the view's message queue,
    // so it runs after work already queued there.
    post{
        post {
            requestFocus()
            val imm = getContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
