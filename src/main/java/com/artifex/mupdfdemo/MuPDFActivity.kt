/*
 * A PDF viewer. onCreate sets up the binding, the back and menu buttons, a banner and an
 * interstitial. It then opens the document in two steps: on an IO coroutine, pathFromIntent
 * resolves the path and openPdfTask runs; on Main, openPdfStartupTask continues unless the
 * activity is already destroyed. createUI builds the reader view, its page adapter and the two
 * page sliders. mTopBarMode and mButtonsVisible decide whether the bar and sliders show. The popup
 * menu routes to the PdfActionHandler overrides: night mode, edit, go to page, swipe direction,
 * print and share. The save and duplicate dialogs handle ink edits, and onDestroy releases the
 * reader, core and timer.
 */
package com.artifex.mupdfdemo

import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.print.PrintManager
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelLazy
import actions.PdfActionHandler
import app.adapters.PdfPrintAdapter
import app.ads.interstitial.BillingManager
import app.models.PdfRepository
import app.pdf.util.AppUtils
import app.pdf.util.DayNightClick
import app.pdf.util.DebouncedClickListener
import app.pdf.util.EditPdfClick
import app.pdf.util.GotoDialogClick
import app.pdf.util.LoadingDialogs
import app.pdf.util.PageSwipeClick
import app.pdf.util.PrintAction
import app.pdf.util.SharePdfAction
import app.pdf.util.VtkPreferences
import app.pdf.util.formatDate
import app.pdf.util.formatFileSize
import app.pdf.util.scanFile
import com.alvoTia.activities.MainActivity
import com.alvoTia.data.ViewPDFViewModel
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.pdfviewer.pdfreader.eagle.apps.R
import com.pdfviewer.pdfreader.eagle.apps.databinding.ActivityMupdfBinding
import databinding.DuplicateFileDialogBinding
import app.databinding.PasswordDialogBinding
import databinding.SaveDialogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewer.PdfViewer
import java.io.File
import java.util.Locale

/**
 * The PDF viewer: opens the file of the intent (a file path or a picked content Uri) with
 * MuPDFCore, asks for a password when needed and shows the pages in a MuPDFReaderView.
 */
class MuPDFActivity : InjectableMuPDFActivity(), PdfViewer, PdfActionHandler {

    /**
     * Main is the only mode in which showButtons brings back the sliders; editPDF switches to
     * Annot, and searchModeOff leaves Search.
     */
    enum class TopBarMode { Main, Search, Annot, Delete }

    enum class AcceptMode { Ink, NOTHING }

    lateinit var pref: VtkPreferences
    lateinit var repo: PdfRepository
    val viewModel: ViewPDFViewModel by ViewModelLazy(
        ViewPDFViewModel::class, ViewModelStoreProducer(this), DefaultViewModelFactoryProducer(this)
    )
    lateinit var binding: ActivityMupdfBinding

    /**
     * Written on the IO thread in onCreate and replaced by renameFile; null when the intent gives
     * no usable path.
     */
    var path: String? = null
    /**
     * Null until the document opens; most viewer actions return early while it is null.
     */
    var core: MuPDFCore? = null
    var mDocView: MuPDFReaderView? = null
    var mTopBarMode = TopBarMode.Main
    var mAcceptMode = AcceptMode.NOTHING
    var mButtonsVisible = true
    /**
     * Slider units per page, computed in createUI.
     */
    var mPageSliderRes = 0
    var mOrientation = 0
    var mSepEnabled: Array<BooleanArray>? = null

    // Opened from outside the app (no "openFrom" extra), back leads to the main screen.
    var goToMainActivity = true
    /**
     * Set by the load callback and cleared on failure; while it is null, showInterstitialAd runs
     * its callback directly.
     */
    var interAd: InterstitialAd? = null
    /**
     * Kept so onDestroy can cancel it.
     */
    var timer: CountDownTimer? = null
    /**
     * When false, showInterstitialAd skips the ad and runs the callback directly.
     */
    var canShowAd = true
    /**
     * Flipped by dayNightPDF on each call.
     */
    private var nightMode = false
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        binding = ActivityMupdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar back button goes through onBackPressed, so it gets the same unsaved-changes
        // handling as the system back.
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.ivMore.setOnClickListener { showViewerMenu(it) }
        loadBanner(false)
        loadInterstitial()

        // Opening is done in two steps: the file on IO, then password, page count and UI on Main.
        CoroutineScope(Dispatchers.IO).launch {
            // Written on the IO thread and read on Main after withContext, which runs after this
            // assignment.
            path = pathFromIntent()
            openPdfTask(this@MuPDFActivity)
            withContext(Dispatchers.Main) {
                // The activity may be destroyed while the file opens. Its onDestroy may already
                // have run before a core was set, so a late core is released here and the UI is
                // not built.
                if (isDestroyed) {
                    core?.onDestroy()
                    core = null
                    return@withContext
                }
                // The name is null when no path was resolved.
                binding.tvFileName.text = path?.let { File(it).name }
                openPdfStartupTask(this@MuPDFActivity, savedInstanceState, intent)
            }
        }
    }

    /**
     * A file Uri gives its path; a content Uri (a picked document) is copied into the cache first.
     */
    private fun pathFromIntent(): String? {
        val uri = intent.data ?: return null
        // A non-content Uri (such as a file Uri) gives its path directly, which may itself be
        // null.
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return uri.path
        // The copy is named after the last path segment, keeping only what follows the final '/':
        // "x/y.pdf" becomes "y.pdf". It falls back to "document.pdf" when there is no segment.
        val file = File(cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: "document.pdf")
        return try {
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            // Any failure while copying gives a null path.
            null
        }
    }

    /**
     * Any exception from the core's constructor gives null instead of a crash.
     */
    fun openFile(path: String): MuPDFCore? = try {
        MuPDFCore(this, path)
    } catch (e: Exception) {
        null
    }

    fun isProofing() = false

    fun requestPassword(savedInstanceState: Bundle?) {
        val view = PasswordDialogBinding.inflate(layoutInflater)
        // Not cancelable: the user must unlock, or cancel, which dismisses the dialog and finishes
        // the activity.
        val dialog = AlertDialog.Builder(this).setView(view.root).setCancelable(false).create()
        view.tvUnlock.setOnClickListener(DebouncedClickListener(400, PasswordSubmitCallback(view, this, dialog, savedInstanceState)))
        view.tvCancel.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    fun createUI(savedInstanceState: Bundle?) {
        val core = core ?: return
        val docView = MuPDFActivityReaderView(this)
        docView.setAdapter(MuPDFPageAdapter(this, core))
        // The swipe preference defaults to horizontal, the same default pageSwipeDirection reads.
        docView.setHorizontalScrolling(pref.getBoolean("horizontalSwipe", true))
        mDocView = docView
        // Clearing the container first means a repeated createUI replaces the reader instead of
        // stacking a second one.
        binding.readerContainer.removeAllViews()
        binding.readerContainer.addView(
            docView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // The slider moves in steps of mPageSliderRes per page, as in the MuPDF demo.
        val max = Math.max(core.countPages() - 1, 1)
        // This is ceil(10 / max) * 2. For 3 pages, max is 2, (11 / 2) * 2 = 10. For 50 pages, max
        // is 49, giving 2. The Math.max above keeps max at least 1, so a one-page document gives
        // 20 and never divides by zero.
        mPageSliderRes = ((10 + max - 1) / max) * 2
        val sliderListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Rounds the slider position to the nearest page. With res 10, progress 14 gives
                // (14 + 5) / 10 = page index 1.
                docView.setDisplayedViewIndex((seekBar.progress + mPageSliderRes / 2) / mPageSliderRes)
            }
        }
        binding.pageSeekBar.setOnSeekBarChangeListener(sliderListener)
        // Both sliders share the listener, so either one moves the reader the same way.
        binding.pageSeekBarSecondary.setOnSeekBarChangeListener(sliderListener)
        // Showing the first page sets the page number and the sliders (onMoveToChild).
        docView.setDisplayedViewIndex(0)
        // Recorded only after the reader is built, so a document that fails to open is not listed.
        recordRecent()
    }

    private fun recordRecent() {
        val path = path ?: return
        val file = File(path)
        val label = file.length().formatFileSize() + "  -  " + "MMM dd,yyyy".formatDate(file.lastModified())
        // As in DocViewActivity: the earlier row of this file goes, the viewed record adds it on top.
        repo.existedRecent(path) { recent ->
            recent.firstOrNull()?.let { repo.deleteRecent(it) }
            repo.existedStarred(path, RecentInsertCallback(this, path, label))
        }
        pref.putBoolean("DOC_VIEW_OPENED", true)
    }

    /**
     * May be called from the IO step of opening, so it runs on the UI thread.
     */
    fun showCorruptLayout() = runOnUiThread {
        // Swaps the reader for the corrupt-file layout and hides the sliders and page number.
        binding.readerContainer.visibility = View.GONE
        binding.corruptLayout.visibility = View.VISIBLE
        canShowHideSlider(false)
    }

    fun updatePageNumView(index: Int) {
        val core = core ?: return
        // Shown 1-based: index 0 of a 10-page document reads "1 / 10".
        binding.tvPageNumber.text = String.format(Locale.getDefault(), "%d / %d", index + 1, core.countPages())
    }

    fun canShowHideSlider(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.pageSeekBar.visibility = visibility
        binding.pageSeekBarSecondary.visibility = visibility
        binding.tvPageNumber.visibility = visibility
    }

    fun showButtons() {
        // Does nothing before a document is open or when the buttons already show.
        if (core == null || mButtonsVisible) return
        mButtonsVisible = true
        binding.topBar.visibility = View.VISIBLE
        // Sliders return only in Main mode; in Search or Annot the bar shows without them.
        canShowHideSlider(mTopBarMode == TopBarMode.Main)
    }

    fun hideButtons() {
        // Returns early when already hidden, so repeated calls change nothing.
        if (!mButtonsVisible) return
        mButtonsVisible = false
        binding.topBar.visibility = View.GONE
        canShowHideSlider(false)
    }

    /**
     * Called before the buttons are shown or hidden: full screen while they go away.
     */
    fun toggleFullScreen() {
        // Reads mButtonsVisible before it flips. While the buttons are still visible they are
        // about to go, so full screen is entered.
        if (mButtonsVisible) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    fun searchModeOff() {
        if (mTopBarMode == TopBarMode.Search) {
            mTopBarMode = TopBarMode.Main
            // Clears the stored search result, then resetupChildren redraws the pages without it.
            SearchTaskResult.set(null)
            mDocView?.resetupChildren()
        }
    }

    /**
     * Leaves ink drawing; the reader goes back to plain viewing. The drawn ink stays in the
     * document as a change that the save dialog offers to save when the viewer is left.
     */
    fun freeEditingToDefault(save: Boolean) {
        (mDocView?.displayedView as? MuPDFView)?.saveDraw()
        // Drawing on the displayed page is saved first, so switching the mode does not drop the
        // stroke in progress.
        mDocView?.setMode(MuPDFReaderView.Mode.Viewing)
        mTopBarMode = TopBarMode.Main
        canShowHideSlider(true)
    }

    override fun onBackPressed() {
        // handleBackPress gets the displayed page, or null, and whether the core holds unsaved
        // changes, which is false when no core exists.
        handleBackPress(this, mDocView?.displayedView as? MuPDFPageView, core?.hasChanges() == true)
    }

    fun showSaveDialog() {
        val view = SaveDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(view.root).create()
        // All three buttons are debounced by 400 ms; discard goes through SaveDialogConfirm.
        view.tvSave.setOnClickListener(DebouncedClickListener(400, SaveDialogAction(view, this, dialog)))
        view.tvDiscard.setOnClickListener(DebouncedClickListener(400, SaveDialogConfirm(dialog, this)))
        view.tvCancel.setOnClickListener(DebouncedClickListener(400, SaveDialogDismiss(dialog)))
        dialog.show()
    }

    /**
     * Save as a new file beside the open one; the open file keeps its old content.
     */
    fun showDuplicateFileDialog() {
        val view = DuplicateFileDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(view.root).create()
        // path!! assumes a document is open; the input starts with its name without extension.
        view.fileNameInput.setText(File(path!!).nameWithoutExtension)
        view.tvSave.setOnClickListener(DebouncedClickListener(400) {
            val name = view.fileNameInput.text.toString().trim()
            // The copy goes into the same folder as the open file, with the pdfExt string appended
            // to the typed name.
            val to = File(File(path!!).parentFile, name + getString(R.string.pdfExt))
            // Checked in order: empty name, forbidden character, existing file. Each shows an
            // error on the input and keeps the dialog open.
            when {
                name.isEmpty() -> view.fileNameInput.error = getString(R.string.enter_pdf_name)
                // Rejects any of \ / : * ? " < > | in the name.
                name.any { it in "\\/:*?\"<>|" } -> view.fileNameInput.error = getString(R.string.couldNotUseSpecialCharacter)
                to.exists() -> view.fileNameInput.error = getString(R.string.nameExisted)
                else -> {
                    dialog.dismiss()
                    // Set before the background save starts.
                    AppUtils.isSaving = true
                    CoroutineScope(Dispatchers.IO).launch {
                        // The save runs on IO, then onFileSaved runs on Main after it returns.
                        saveDuplicateFile(this@MuPDFActivity, to, view)
                        withContext(Dispatchers.Main) { onFileSaved(this@MuPDFActivity) }
                    }
                }
            }
        })
        view.tvCancel.setOnClickListener(DebouncedClickListener(400, SaveDialogDismiss(dialog)))
        dialog.show()
    }

    /**
     * Creates the folder if it is missing and returns it on every call.
     */
    fun tempFolder(): File = File(cacheDir, "temp").apply { mkdirs() }

    fun copyAndPasteFile(source: String, destDirectory: String) {
        // Passing true overwrites a file of the same name in the destination.
        File(source).copyTo(File(destDirectory, File(source).name), true)
    }

    /**
     * Renames the open file; its old path is kept in AppUtils.oldPath.
     */
    fun renameFile(to: File) {
        // The old path is stored before the rename; afterwards path points to the new file.
        AppUtils.oldPath = path!!
        File(path!!).renameTo(to)
        path = to.absolutePath
    }

    fun scanFiles(file: File) {
        scanFile(this, file)
    }

    fun openMainActivity() {
        // FLAG_ACTIVITY_CLEAR_TOP brings back an existing MainActivity and clears the activities
        // above it.
        startActivity(
            Intent(this, MainActivity::class.java)
                .putExtra("mainActivityIntent", true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        finish()
    }

    fun postAnalytic(event: String) {
        // Normalizes the event: "Edit PDF" becomes "edit_pdf". The result is used as the event
        // name and as the parameter key and value.
        val analyticMessage = event.lowercase(Locale.getDefault()).replace(' ', '_').trim()
        val bundle = Bundle()
        bundle.putString(analyticMessage, analyticMessage)
        mFirebaseAnalytics?.logEvent(analyticMessage, bundle)
    }

    private fun loadInterstitial() {
        // Premium users get neither the ad load nor the timer.
        if (BillingManager.premium) return
        // Waiting for the ad gives up after 10 s (MainAdCountDownTimer).
        timer = MainAdCountDownTimer(10000, this).start()
        InterstitialAd.load(this, getString(R.string.doc_Ad_id), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    interAd = null
                }
            })
    }

    fun showInterstitialAd(callBack: () -> Unit) {
        val ad = interAd
        // Without an ad, with ads blocked or for premium users, the caller's action runs at once.
        if (ad == null || !canShowAd || BillingManager.premium) {
            callBack()
            return
        }
        // Marks an ad in progress and shows a plain loading dialog before the show.
        // InterstitialAdCallback receives callBack, to run after the ad.
        AppUtils.isAdInProgress = true
        LoadingDialogs.showLoading(this, null)
        ad.setFullScreenContentCallback(InterstitialAdCallback(this, callBack))
        ad.show(this)
    }

    /**
     * Loads the bottom banner; NativeAdCountDownTimer reloads it (reload = true) after a while.
     */
    fun loadBanner(reload: Boolean) {
        if (BillingManager.premium) {
            binding.nativeContainer.visibility = View.GONE
            return
        }
        val adView = AdView(this)
        // An anchored banner as wide as the screen, in dp.
        val metrics = resources.displayMetrics
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (metrics.widthPixels / metrics.density).toInt()))
        adView.setAdUnitId(getString(R.string.native_ad_main_collapsable))
        // Clears the previous banner, so a reload keeps only one AdView.
        binding.adContainer.removeAllViews()
        binding.adContainer.addView(adView)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                binding.loadingAdCollapsable.visibility = View.GONE
                // Each successful load starts a 30000 ms timer, which drives the next reload.
                NativeAdCountDownTimer(30000, this@MuPDFActivity).start()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Only a failed first load hides the container; a failed reload leaves it visible.
                if (!reload) binding.nativeContainer.visibility = View.GONE
            }
        })
        adView.loadAd(AdRequest.Builder().build())
    }

    private fun showViewerMenu(anchor: View) {
        val view = layoutInflater.inflate(R.layout.popup_viewer_menu, null)
        val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Each menu item is debounced by 400 ms, and its handler is given the popup and this
        // activity.
        view.findViewById<View>(R.id.tvDayNight).setOnClickListener(DebouncedClickListener(400) { DayNightClick(popup, this).invoke() })
        view.findViewById<View>(R.id.tvEdit).setOnClickListener(DebouncedClickListener(400) { EditPdfClick(popup, this).invoke() })
        view.findViewById<View>(R.id.tvGoTo).setOnClickListener(DebouncedClickListener(400) { GotoDialogClick(popup, this).invoke() })
        view.findViewById<View>(R.id.tvSwipe).setOnClickListener(DebouncedClickListener(400) { PageSwipeClick(popup, this).invoke() })
        view.findViewById<View>(R.id.tvPrint).setOnClickListener(DebouncedClickListener(400) { PrintAction(popup, this).invoke() })
        view.findViewById<View>(R.id.tvShare).setOnClickListener(DebouncedClickListener(400) { SharePdfAction(popup, this).invoke() })
        popup.showAsDropDown(anchor)
    }

    /**
     * Night mode shows the pages with inverted colours.
     */
    override fun dayNightPDF() {
        nightMode = !nightMode
        val paint = Paint()
        // Each colour channel becomes 255 minus its value while alpha is kept, so white (255)
        // turns black (0) and black text turns white.
        paint.colorFilter = ColorMatrixColorFilter(
            ColorMatrix(
                floatArrayOf(
                    -1f, 0f, 0f, 0f, 255f,
                    0f, -1f, 0f, 0f, 255f,
                    0f, 0f, -1f, 0f, 255f,
                    0f, 0f, 0f, 1f, 0f
                )
            )
        )
        // A hardware layer with this paint filters the whole reader view; a null paint removes the
        // filter when night mode is turned off.
        mDocView?.setLayerType(View.LAYER_TYPE_HARDWARE, if (nightMode) paint else null)
    }

    /**
     * Edit mode: ink drawing on the page; back leaves it (handleBackPress).
     */
    override fun editPDF() {
        // Does nothing before a document is open.
        if (core == null) return
        postAnalytic("edit_pdf")
        mTopBarMode = TopBarMode.Annot
        mAcceptMode = AcceptMode.Ink
        // The reader switches to drawing, and the sliders hide so they do not sit over the page
        // being drawn on.
        mDocView?.setMode(MuPDFReaderView.Mode.Drawing)
        canShowHideSlider(false)
    }

    override fun callGotoDialog() {
        val core = core ?: return
        val input = EditText(this)
        input.inputType = InputType.TYPE_CLASS_NUMBER
        input.hint = getString(R.string.enter_page_number)
        AlertDialog.Builder(this)
            .setView(input)
            .setPositiveButton(R.string.ok) { _, _ ->
                val page = input.text.toString().toIntOrNull()
                // Page numbers are 1-based: 5 in a 10-page document shows index 4. 0, 11 or text
                // that is not a number gives the invalid-page toast.
                if (page != null && page in 1..core.countPages()) {
                    mDocView?.setDisplayedViewIndex(page - 1)
                } else {
                    Toast.makeText(this, getString(R.string.pageIsInvalid), Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun pageSwipeDirection() {
        // Inverts the stored choice, which defaults to true, so the first call switches to
        // vertical.
        val horizontal = !pref.getBoolean("horizontalSwipe", true)
        pref.putBoolean("horizontalSwipe", horizontal)
        mDocView?.setHorizontalScrolling(horizontal)
    }

    override fun printPDF() {
        val path = path ?: return
        val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
        // The print job is named after the file, and PdfPrintAdapter reads it from the path.
        printManager.print(File(path).name, PdfPrintAdapter(path), null)
    }

    override fun sharePDF() {
        val file = File(path ?: return)
        if (!file.exists()) return
        // FileProvider gives a content Uri only for an authority declared for a provider in the
        // manifest.
        val uri = FileProvider.getUriForFile(this, "com.pdfviewer.pdfreader.eagle.apps.contentProvider", file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the receiving app open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, getString(R.string.app_name)))
    }

    override fun onDestroy() {
        // Each page view is handed to DestroyObjectsViewMapper before the core is released.
        mDocView?.applyToChildren(DestroyObjectsViewMapper())
        core?.onDestroy()
        core = null
        // Stops the ad wait timer, so it does not fire after the activity is gone.
        timer?.cancel()
        super.onDestroy()
    }
}
