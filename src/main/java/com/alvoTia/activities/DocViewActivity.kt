/*
 * Opens the intent's document in the office engine host and wraps it with back and share buttons,
 * a permission dialog, a banner and an interstitial on back. onCreate picks the route. A file Uri
 * without permission shows the no-permission dialog, and the permissionTrigger observer opens the
 * file once access is granted. A content Uri is copied into the cache by getPathFromUri on an IO
 * coroutine. Any other Uri goes straight to onPathResolved. loadPath checks the file, shows a
 * loading dialog, creates DocViewOfficeHost and records the file as recent. onDestroy cancels the
 * copy and disposes the host.
 */
package com.alvoTia.activities

import android.app.Dialog
import android.content.ContentResolver
import android.content.Intent
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelLazy
import app.ads.interstitial.BillingManager
import app.ads.interstitial.InterstitialHelper
import app.docview.ActionClickListener
import app.docview.CancelNoPermissionAction
import app.docview.DismissCountdownTimer
import app.docview.DocViewOfficeHost
import app.docview.GetPathFromUriAction
import app.docview.InjectableDocViewActivity
import app.docview.LoadRecentPdfAction
import app.docview.LoadingAdCountdownTimer
import app.docview.PathFromUriSuspendLambda
import app.docview.ResetOrientationAction
import app.docview.ShareClickListener
import app.pdf.util.DebouncedClickListener
import app.pdf.util.LoadingDialogs
import app.pdf.util.formatDate
import app.pdf.util.formatFileSize
import com.alvoTia.data.ViewPDFViewModel
import com.artifex.mupdfdemo.DefaultViewModelFactoryProducer
import com.artifex.mupdfdemo.ViewModelStoreProducer
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.pdfviewer.pdfreader.eagle.apps.R
import ads.core.DialogNoPermissionBinding
import app.databinding.DocViewBinding
import com.wxiwei.office.IOffice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The office and text viewer: shows the document of the intent (a file path or a picked content
 * Uri) through the office engine host, DocViewOfficeHost.
 */
class DocViewActivity : InjectableDocViewActivity() {

    /**
     * The JvmStatic entries let Java-side helpers reach the view model and the copy step with only
     * the activity.
     */
    companion object {
        @JvmStatic
        fun getViewModel(activity: DocViewActivity): ViewPDFViewModel = activity.viewModel

        /**
         * A content Uri has no file path: the document is copied into the cache, then opened.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun getPathFromUri(activity: DocViewActivity) {
            val uri = activity.intent.data
            val file: File
            try {
                // A missing intent Uri throws at uri!! inside the try, so it ends in the same
                // failure branch as an unreadable stream. An empty cursor or a null query result
                // leaves the name null.
                val name = activity.contentResolver.query(uri!!, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    ?.use { if (it.moveToFirst()) it.getString(0) else null }
                // The name falls back from the display name to the last path segment, then to
                // "document". Taking File(...).name keeps only the final part, so "a/b.docx"
                // becomes "b.docx" and the copy lands directly in cacheDir.
                file = File(activity.cacheDir, File(name ?: uri.lastPathSegment ?: "document").name)
                // A null stream throws at !! and is handled by the catch. An earlier cache file of
                // the same name is overwritten.
                activity.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            } catch (e: Exception) {
                // Any failure is handed to GetPathFromUriAction on the Main thread, and the file
                // is not opened.
                withContext(Dispatchers.Main, GetPathFromUriAction(activity, null) as suspend CoroutineScope.() -> Unit)
                return
            }
            // An empty copy is not opened; PathFromUriSuspendLambda handles it on Main.
            if (file.length() > 0) {
                // onPathResolved touches views, so it runs on Main.
                withContext(Dispatchers.Main) { activity.onPathResolved(file.absolutePath) }
            } else {
                withContext(Dispatchers.Main, PathFromUriSuspendLambda(activity, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    /**
     * Taken from the activity's store with the default factory, and created on first access.
     */
    val viewModel: ViewPDFViewModel by ViewModelLazy(
        ViewPDFViewModel::class, ViewModelStoreProducer(this), DefaultViewModelFactoryProducer(this)
    )

    @JvmField
    var binding: DocViewBinding? = null

    @JvmField
    var office: IOffice? = null

    @JvmField
    var filePath: String? = null

    /**
     * Set to true when loadPath shows the loading dialog.
     */
    @JvmField
    var loadingShowing = false

    /**
     * When true, leaving through onBackPressed also starts MainActivity.
     */
    @JvmField
    var closedFromToolbar = false

    @JvmField
    var pageCountDone = false
    var showPageCount = true

    /**
     * Kept so onDestroy can cancel it; its scope is not tied to the activity's lifecycle.
     */
    private var uriJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DocViewBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        // The second argument tells ShareClickListener which button it serves: 0 for back, 1 for
        // share.
        binding.ivBack.setOnClickListener(ShareClickListener(this, 0))
        binding.ivShare.setOnClickListener(ShareClickListener(this, 1))
        // PageCountPoller reads this label as a number.
        binding.pageCount.text = "0"
        // Opens the file once permission arrives later. The office == null check stops a second
        // open when a document is already loaded.
        permissionTrigger.observe(this) { granted -> if (granted && office == null) openIntentFile() }
        // Only file-scheme Uris are checked for permission; content Uris are read through the
        // resolver.
        if (intent.data?.scheme == ContentResolver.SCHEME_FILE && !checkPermission()) {
            showNoPermissionDialog()
        } else {
            openIntentFile()
        }
    }

    private fun openIntentFile() {
        val uri = intent.data
        if (uri?.scheme == ContentResolver.SCHEME_CONTENT) {
            uriJob = CoroutineScope(Dispatchers.IO).launch { getPathFromUri(this@DocViewActivity) }
        } else {
            // With no intent data the path is null, and loadPath shows the corrupted-file toast
            // and finishes.
            onPathResolved(uri?.path)
        }
    }

    fun onPathResolved(path: String?) {
        filePath = path
        loadPath(path)
    }

    fun loadPath(path: String?) {
        // The return stops before binding or the office host is touched when the file is missing.
        if (path == null || !File(path).exists()) {
            Toast.makeText(this, getString(R.string.corruptedPdf), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        binding!!.tvFileName.text = File(path).name
        LoadingDialogs.showLoading(this, getString(R.string.loading))
        loadingShowing = true
        // Runs with a 2000 ms duration and is given this activity.
        DismissCountdownTimer(2000, this).start()
        val office = DocViewOfficeHost(this)
        // Kept in the field so onDestroy can dispose it and the permission observer can tell a
        // document is already open.
        this.office = office
        office.openFile(path)
        recordRecent(path)
    }

    private fun recordRecent(path: String) {
        val file = File(path)
        // The label is the formatted size, then "  -  ", then the modification time in the "MMM
        // dd,yyyy" pattern.
        val label = file.length().formatFileSize() + "  -  " + "MMM dd,yyyy".formatDate(file.lastModified())
        // The result of the recent lookup goes to LoadRecentPdfAction together with the path and
        // label.
        repo.existedRecent(path) { LoadRecentPdfAction(this, path, label).invoke(it) }
        pref.putBoolean("DOC_VIEW_OPENED", true)
    }

    fun fileExtension(): String = File(filePath ?: "").extension

    override fun showNoPermissionDialog() {
        val view = DialogNoPermissionBinding.inflate(layoutInflater)
        val dialog: Dialog = AlertDialog.Builder(this, R.style.CustomAlertDialog).setView(view.root).create()
        // Not cancelable, so the dialog closes only through its cancel or retry button.
        dialog.setCancelable(false)
        permissionDialog = dialog
        view.tvCancel.setOnClickListener(DebouncedClickListener(400) { CancelNoPermissionAction(this).invoke() })
        view.retryButton.setOnClickListener(ActionClickListener(this, this))
        dialog.show()
    }

    /**
     * Loads the bottom banner; LoadingAdCountdownTimer reloads it (reload = true) after a while.
     */
    fun loadBanner(reload: Boolean) {
        // Before onCreate inflates the layout there is no binding, and nothing is loaded.
        val binding = binding ?: return
        if (BillingManager.premium) {
            binding.nativeContainer.visibility = View.GONE
            return
        }
        val adView = AdView(this)
        // An anchored banner as wide as the screen, in dp.
        val metrics = resources.displayMetrics
        // Width in dp is pixels divided by density; for example, 1080 px at density 2.75 gives 392
        // dp.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (metrics.widthPixels / metrics.density).toInt()))
        adView.setAdUnitId(getString(R.string.native_ad_main_collapsable))
        // Clears the previous banner, so a reload leaves only one AdView in the container.
        binding.adContainer.removeAllViews()
        binding.adContainer.addView(adView)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                binding.loadingAdCollapsable.visibility = View.GONE
                // Each successful load starts a 30000 ms timer, which drives the next reload.
                LoadingAdCountdownTimer(30000, this@DocViewActivity).start()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                ResetOrientationAction(this@DocViewActivity).invoke()
                // Only a failed first load hides the container; a failed reload leaves it visible.
                if (!reload) binding.nativeContainer.visibility = View.GONE
            }
        })
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Back shows an interstitial when one is loaded; closed from the toolbar after being opened
     * from outside the app, the main screen opens.
     */
    override fun onBackPressed() {
        // Shared by the direct path and the ad callback, so both leave the same way.
        val leave = {
            if (closedFromToolbar) {
                startActivity(Intent(this, MainActivity::class.java).putExtra("mainActivityIntent", true))
            }
            finish()
        }
        val ad = InterstitialHelper.normalAd
        // Leaves at once when no interstitial is loaded or the user is premium.
        if (ad == null || BillingManager.premium) {
            leave()
            return
        }
        LoadingDialogs.showLoading(this, null)
        // DocViewAdCallback receives leave, to run once the ad is done.
        ad.setFullScreenContentCallback(DocViewAdCallback(this, leave))
        ad.show(this)
    }

    override fun onDestroy() {
        // Cancelling the copy job keeps it from reaching its Main-thread steps after the activity
        // is gone.
        uriJob?.cancel()
        uriJob = null
        office?.dispose()
        office = null
        super.onDestroy()
    }
}
