/*
 * Hosts the app's navigation graph and gives its fragments shared file actions: rename, delete,
 * share, a rating prompt, and home-screen shortcuts. onCreate sets the layout, can change the
 * start destination, clears the app's files directory and, for ad modes 1 or 2 without premium and
 * with a network, starts a native ad load. Each dialog helper takes a callback that its caller
 * uses to update its own state afterwards; deletion goes to DeleteFilesCoroutine on the IO
 * dispatcher. A non-OK result for request code 1000 shows an update-required dialog that leads
 * back to checkForAppUpdate. The saved language is applied in attachBaseContext, before any
 * resources are read.
 */
package com.alvoTia.activities

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment

import app.adapters.FileListState
import app.adapters.PdfListAdapter
import app.adapters.RecentListAdapter
import app.ads.interstitial.BillingManager
import app.ads.interstitial.HomeAdListener
import app.ads.interstitial.NativeAdLoader
import app.ads.interstitial.OwnerListener
import app.docview.DialogClickListener
import app.docview.InjectableActivity
import app.docview.RatingChangeListener
import app.docview.ShortcutReceiver
import app.pdf.data.PdfDao
import app.pdf.data.StarredPdf
import listeners.ReviewFlowListener
import listeners.UpdateInfoListener
import app.models.FileItem
import app.pdf.util.AppUtils
import app.pdf.util.DebouncedClickListener
import app.pdf.util.LoadingDialogs
import app.pdf.util.LocaleContextWrapper
import app.pdf.util.hideKeyboard
import app.pdf.util.showKeyboard

import com.artifex.mupdfdemo.MuPDFActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManagerFactory
import com.pdfviewer.pdfreader.eagle.apps.R
import com.pdfviewer.pdfreader.eagle.apps.databinding.DialogDeleteBinding
import com.pdfviewer.pdfreader.eagle.apps.databinding.DialogRateBinding
import app.pdf.databinding.RenameDialogBinding

import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reading any lateinit field of this class before it has been assigned throws
 * UninitializedPropertyAccessException, so callers must make sure these fields are set before
 * using the helpers that read them.
 */
class MainActivity : InjectableActivity() {
    /**
     * Used by cleanDatabaseEntries to remove the recent and starred rows that belong to a file's
     * absolute path.
     */
    lateinit var readerDao: PdfDao

    lateinit var fileSettings: Fragment

    internal lateinit var themeManager: PdfListAdapter

    /**
     * Nullable, so it stays null until something assigns it.
     */
    var adapterFile: FileListState? = null

    lateinit var adapterRecent: RecentListAdapter

    /**
     * Assigned in onCreate only when an ad load really starts. It stays null when offline, when
     * the user is premium, or when the ad mode is not 1 or 2.
     */
    var nativeAdLoader: NativeAdLoader? = null

    /**
     * Created with no initial value, so observers receive nothing until a value is set.
     */
    val adLoaded = MutableLiveData<Boolean>()

    @JvmField
    var dataState: MutableLiveData<StarredPdf?> = MutableLiveData<StarredPdf?>().apply { value = null }


    /**
     * Only request code 1000 is handled; all other results go only to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1000) {
            // Any result other than RESULT_OK, such as a cancel or a failure, opens the dialog.
            // setCancelable(false) blocks back presses and outside taps, so the user must press
            // one of the two buttons.
            if (resultCode != Activity.RESULT_OK) {
                AlertDialog.Builder(this).apply {
                    setTitle(resources.getString(R.string.updateRequired))
                    setIcon(R.drawable.ic_google_play_store)
                    setMessage(getString(R.string.update_desc))
                    setCancelable(false)
                    setPositiveButton(R.string.ok, DialogClickListener(this@MainActivity, 0))
                    setNegativeButton(R.string.cancel, DialogClickListener(this@MainActivity, 1))
                }.create().show()
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_main)
        // Reset on every creation, so a flag left over from an earlier instance cannot carry into
        // this one.
        AppUtils.hasPendingFile = false

        // With the "mainActivityIntent" extra, the graph is inflated again with mainFragment as
        // its start destination. setGraph then replaces the current graph, so the graph's default
        // start screen is skipped. This must run after setContentView, because the NavHostFragment
        // is looked up inside that layout.
        if (intent.hasExtra("mainActivityIntent")) {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
            val navController = navHostFragment.navController
            val navGraph = navController.navInflater.inflate(R.navigation.nav_graph)
            navGraph.setStartDestination(R.id.mainFragment)
            navController.setGraph(navGraph, null)
        }

            //To create and delete new directory "Files"
        try {
            // Points at the "files" folder inside the app's private data directory.
            val directory = File(applicationInfo.dataDir + "/files/")
            if (!directory.exists()) {
                try {
                    directory.mkdirs()
                } catch (e: Exception) {
                    directory.mkdir()
                }
            }
            // The directory and everything under it is then removed, whichever branch ran above.
            // An exception from any step is swallowed by the outer catch, so start-up goes on.
            directory.deleteRecursively()
        } catch (e: Exception) {
        }


        // Only ad modes 1 and 2 load a native ad, and premium users are skipped as well.
        val adsMode = AppUtils.fitMode
        if (adsMode == 1 || adsMode == 2) {
            if (!BillingManager.premium) {
                val connMgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                // From API 23 the device counts as connected only if the active network has a
                // Wi-Fi, cellular or Ethernet transport. A network that offers only another
                // transport, such as Bluetooth, gives false, and so does having no active network.
                val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val activeNetwork = connMgr.activeNetwork
                    if (activeNetwork != null) {
                        val capabilities = connMgr.getNetworkCapabilities(activeNetwork)
                        capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    } else {
                        false
                    }
                } else {
                    // Older APIs use NetworkInfo instead. A null active network gives false
                    // through the elvis operator.
                    connMgr.activeNetworkInfo?.isConnected ?: false
                }
                if (isConnected) {
                    // The loader is stored in nativeAdLoader before the request is sent, so it can
                    // be reached while the load is still running. The AdLoader is built on the
                    // application context taken from the loader's context.
                    val loader = NativeAdLoader(this)
                    nativeAdLoader = loader
                    val adLoader = AdLoader.Builder(
                        loader.context.applicationContext,
                        getString(R.string.native_ad_id)
                    )
                        .forNativeAd(OwnerListener(loader, 0))
                        .withAdListener(HomeAdListener())
                        .withNativeAdOptions(NativeAdOptions.Builder().build())
                        .build()
                    // The load is asynchronous. The result goes to OwnerListener and ad events go
                    // to HomeAdListener.
                    adLoader.loadAd(
                        AdRequest.Builder()
                            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                            .build()
                    )
                }
            }
        }
    }

    /**
     * onRestart runs when the activity comes back from the stopped state. The review flow starts
     * only when SHOULD_SHOW_RATE_US (default true) and DOC_VIEW_OPENED (default false) are both
     * true.
     */
    override fun onRestart() {
        super.onRestart()
        if (pref.getBoolean("SHOULD_SHOW_RATE_US", true)) {
            if (pref.getBoolean("DOC_VIEW_OPENED", false)) {

                // The Play Core dialog wrapper component in this package is switched to enabled
                // before the review flow is requested. DONT_KILL_APP keeps the process running
                // while the component state changes.
                packageManager.setComponentEnabledSetting(
                    ComponentName(packageName, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )

                val manager = ReviewManagerFactory.create(this)
                val reviewInfoTask = manager.requestReviewFlow()
                // The listener runs when the request completes, whether it succeeded or failed,
                // and it gets both the manager and this activity.
                reviewInfoTask.addOnCompleteListener(ReviewFlowListener(manager, this))
            }
        }
    }

    /**
     * This runs before onCreate, so the preferences are read from the incoming context rather than
     * from the activity. When no language has been saved, "en" is used.
     */
    override fun attachBaseContext(context: Context) {
        val sharedPreference = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        val savedLanguage = sharedPreference.getString("changeLanguage", "en")!!
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(context, savedLanguage))
        // Once super has attached the wrapped context, baseContext is that wrapper. Its resources
        // configuration is then set in place to the same locale, so strings resolve in the saved
        // language.
        val myLocale = Locale(savedLanguage)
        val res = baseContext.resources
        val conf = res.configuration
        conf.setLocale(myLocale)
        res.updateConfiguration(conf, res.displayMetrics)
    }

    // OK on the update-required dialog asks for the update again.
    fun onConfirmDialog() {
        checkForAppUpdate()
    }

    /**
     * The update info is fetched asynchronously. Only a success reaches UpdateInfoListener; a
     * failure adds no listener and is ignored.
     */
    fun checkForAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(UpdateInfoListener(appUpdateManager, this))
    }

    /**
     * Nothing happens if the file does not exist. The FileProvider authority must match a provider
     * declared in the manifest, otherwise getUriForFile throws; that exception is caught and
     * printed. The MIME type is application/pdf whatever the file's extension.
     */
    fun shareFile(przContext: Context, myFile: File) {
        try {
            if (myFile.exists()) {
                val urii: Uri = FileProvider.getUriForFile(
                    przContext,
                    "com.pdfviewer.pdfreader.eagle.apps.contentProvider", myFile
                )
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                // trimIndent drops the first line when it is blank, so the leading "\n" of the
                // share text is removed before sending.
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    ("\nPDF Reader Pro supports ultra-fast reading files in all formats pdf, word, excel, ppt, txt. It is not only a reading app, you can also use it to highlight, strike-through, underline text and more.\n\nCheck this app on Play store\n"
                            + "https://play.google.com/store/apps/details?id=com.pdfviewer.pdfreader.eagle.apps").trimIndent()
                )
                shareIntent.type = "application/pdf"
                shareIntent.putExtra(Intent.EXTRA_STREAM, urii)
                przContext.startActivity(shareIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Files that do not exist are skipped when the URIs are built. If none exist, the chooser is
     * still started with an empty URI list.
     */
    fun shareMultipleFiles(files: ArrayList<File>) {
        val uris = ArrayList<Uri>()

        for (filePath in files) {
            if (filePath.exists()) {
                uris.add(
                    FileProvider.getUriForFile(
                        this, "com.pdfviewer.pdfreader.eagle.apps.contentProvider",
                        filePath
                    )
                )
            }
        }
        // The caller's list is emptied right after the URIs are collected. This happens before the
        // share is attempted, so it is empty even if startActivity fails.
        files.clear()
        try {

            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            intent.putExtra(Intent.EXTRA_STREAM, uris)
            // FLAG_ACTIVITY_NEW_TASK starts the share target in its own task. startActivity throws
            // if no app can handle the intent; that error is only logged.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            Log.i("TAGMultiple", "shareMultipleFiles: $e")
        }
    }

    /**
     * Matching is case-sensitive. For example, "DOCX", "htm" or null all fall through to the PDF
     * icon.
     */
    fun getFileIconResource(fileExtension: String?): Int {
        return when (fileExtension) {
            "doc" -> R.drawable.doc_shortcut
            "docx" -> R.drawable.doc_shortcut
            "xls" -> R.drawable.excel_shortcut
            "xlsx" -> R.drawable.excel_shortcut
            "ppt" -> R.drawable.ppt_shortcut
            "pptx" -> R.drawable.ppt_shortcut
            "txt" -> R.drawable.txt_shortcut
            "html" -> R.drawable.txt_shortcut
            else -> R.drawable.pdf_shortcut
        }
    }

    /**
     * The dialog is built before the field is filled, and the keyboard is requested for the rename
     * field. onRenamed receives the new File, and only after a successful rename.
     */
    fun showRenameDialog(context: Context, file: File, onRenamed: (File) -> Unit) {
        val rdBinding = RenameDialogBinding.inflate(layoutInflater)
        val mBuilder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
            .setView(rdBinding.root)

        val dialog = mBuilder.create()
        rdBinding.etRename.showKeyboard()

        // The field is prefilled only when the name has a dot after its first character. The text
        // is cut at the last dot, so "report.v2.pdf" becomes "report.v2", while ".hidden" leaves
        // the field empty.
        if (file.name.indexOf(".") > 0) {
            rdBinding.etRename.setText(file.name.substring(0, file.name.lastIndexOf(".")))
            rdBinding.etRename.setSelection(rdBinding.etRename.text.length)
        }
        rdBinding.tvCancel.setOnClickListener(
            DebouncedClickListener(400L) {
                postAnalytic("close_rename_dialog")
                hideKeyboard(this, rdBinding.etRename)
                dialog.dismiss()
            }
        )

        rdBinding.tvRename.setOnClickListener(
            DebouncedClickListener(400L) {
                // The original extension is added back to whatever is typed, so typing "notes" for
                // "a.pdf" targets "notes.pdf".
                val fromFileExt : String = "." + file.extension
                if (rdBinding.etRename.text.toString().trim().isNotEmpty()) {
                    // The typed text is compared with the full name, extension included. For
                    // "a.pdf", typing "a" passes this check, then the target "a.pdf" already
                    // exists, so the field shows the name-exists error below.
                    if (rdBinding.etRename.text.toString() != file.name) {
                        try {
                            val from = File(file.parent, file.name)
                            val to = File(
                                file.parent,
                                rdBinding.etRename.text.toString() + fromFileExt
                            )
                            // When the target exists, the error is set on the field and the dialog
                            // stays open so the user can edit the name.
                            if (to.exists()) rdBinding.etRename.error =
                                resources.getString(R.string.nameExisted) else {
                                // The dialog closes before the rename is tried. If renameTo
                                // returns false, nothing further happens and no message is shown.
                                dialog.dismiss()
                                if (from.renameTo(to)) {
                                    postAnalytic("pdf_renamed")
                                    onRenamed(to)
                                    // Removes the MediaStore images row stored under the old
                                    // absolute path, so the old path is no longer listed.
                                    contentResolver.delete(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        MediaStore.Images.Media.DATA + "=?",
                                        arrayOf(from.absolutePath)
                                    )
                                    // Asks the media scanner to index the new file. scanFile below
                                    // is given the original File, so the scanner also revisits the
                                    // old path.
                                    val intent = Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.fromFile(to)
                                    )
                                    sendBroadcast(intent)
                                    scanFile(this, file)
                                    hideKeyboard(this, rdBinding.etRename)
                                }
                            }
                        } catch (e: Exception) {
                            Log.i("RenameLogs", "exception:${e.message} ")
                        }
                    } else {
                        rdBinding.etRename.error = resources.getString(R.string.nameExisted)
                    }
                } else {
                    rdBinding.etRename.error = resources.getString(R.string.enter_pdf_name)
                }
            }
        )

        dialog.show()
    }

    /**
     * A null list or a list with one item shows the single-file text; two or more items show the
     * plural text. The dialog cannot be cancelled by tapping outside or pressing back.
     */
    fun showDeleteDialog(context: Context, list: ArrayList<FileItem>?, onComplete: () -> Unit) {
        val binding = DialogDeleteBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(context, R.style.CustomAlertDialog)
            .setView(binding.root)
            .setCancelable(false)
            .create()
        binding.tvDesc.text = getString(if (list != null && list.size > 1) R.string.are_you_sure_you_want_to_delete_these_files else R.string.are_you_sure_you_want_to_delete_this_file)
        binding.tvCancel.setOnClickListener(
            DebouncedClickListener(400L) {
                postAnalytic("cancel_delete")
                dialog.dismiss() }
        )
        binding.tvDelete.setOnClickListener(
            DebouncedClickListener(400L) {
                                    dialog.dismiss()
                                    postAnalytic("delete_PDF")
                // The loading dialog is shown on the main thread before the background work
                // starts.
                LoadingDialogs.showLoading(this@MainActivity, getString(R.string.deleteing))
                                    // Deletion runs on the IO dispatcher because it touches both
                                    // the file system and the DAO. onComplete is switched back to
                                    // Main, since callers update the UI.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        // This is a new CoroutineScope that is not bound to the
                                        // activity's lifecycle, so the deletion keeps running even
                                        // if the activity finishes.
                                        DeleteFilesCoroutine(list, this@MainActivity, onComplete).execute()
                                    }
            }
        )
        dialog.show()
    }


    /**
     * The dialog is shown first and the listeners are attached afterwards. The rating bar's
     * listener receives onRate and the dialog.
     */
    fun showRateDialog(context: Context, onRate: () -> Unit) {

        val binding = DialogRateBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(context, R.style.CustomAlertDialog)
            .setView(binding.root)
            .create()

        dialog.show()
        binding.ivClose.setOnClickListener(
            DebouncedClickListener(400L) {
                                        postAnalytic("cancel_rateUS")
                                        dialog.dismiss()
            }

        )
        // Each rating change goes to RatingChangeListener, which is given this activity, onRate
        // and the dialog.
        binding.ratingBar.onRatingBarChangeListener = RatingChangeListener(this, onRate, dialog)

    }


    /**
     * Uses the DAO of the activity passed in, not this instance's field. Each table is checked for
     * the path before deleting, so a file that is recent but not starred loses only its recent
     * row.
     */
    fun cleanDatabaseEntries(
        activityWeakReference: MainActivity,
        deleteFile: FileItem
    ) {
        if (activityWeakReference.readerDao
                .getRecentByPath(deleteFile.file.absolutePath).isNotEmpty()
        ) {
            activityWeakReference.readerDao.deleteRecentByPath(
                deleteFile.file.absolutePath
            )
        }
        if (activityWeakReference.readerDao.getStarredByPath(deleteFile.file.absolutePath)
                .isNotEmpty()
        ) {
            activityWeakReference.readerDao.deleteStarredByPath(deleteFile.file.absolutePath)
        }
    }


    /**
     * No completion callback is passed, so callers are not told when the scan finishes.
     */
    fun scanFile(context: Context?, file: File) {
        MediaScannerConnection.scanFile(context, arrayOf(file.toString()), arrayOf(file.name), null)
    }

    /**
     * Sends the launcher's install-shortcut broadcast. sendBroadcast gives no result, so the
     * success toast appears whether or not a launcher acts on it. Extensions "pdf" and "PDF" open
     * in MuPDFActivity; any other extension, including "Pdf", opens in DocViewActivity.
     */
    fun createShortcutLegacy(filePath: String, fileName: String?) {

        if (File(filePath).exists()) {
            try {
                val uri = Uri.fromFile(File(filePath))

                val shortcutIntent: Intent = if (File(filePath).extension == "pdf" || File(filePath).extension == "PDF") {
                    Intent(applicationContext, MuPDFActivity::class.java)
                } else {
                    Intent(applicationContext, DocViewActivity::class.java)
                }
                shortcutIntent.action = Intent.ACTION_VIEW
                shortcutIntent.setDataAndType(uri, "*/*")
                // The "duplicate" extra is set to false on the intent that the shortcut launches.
                shortcutIntent.putExtra("duplicate", false)

                val intent = Intent()

                intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent)
                intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, fileName)

                intent.putExtra(
                    Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.fromContext(
                        applicationContext,
                        getFileIconResource(File(filePath).extension)
                    )
                )

                intent.action = "com.android.launcher.action.INSTALL_SHORTCUT"
                sendBroadcast(intent)
                val title = resources.getString(R.string.shortcutCreated)

                // Below API 31 the toast uses the view_custom_toast layout, with the message
                // placed in toastText. From API 31 a plain text toast is shown instead. The two
                // other toast blocks in this method and the one in createPinnedShortcut follow the
                // same split.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    val toast = Toast.makeText(this, "", Toast.LENGTH_LONG)
                    val inflater = LayoutInflater.from(this)
                    val layout = inflater.inflate(
                        R.layout.view_custom_toast,
                        toast.view?.parent as? ViewGroup
                    )
                    toast.view = layout
                    val text: TextView = layout.findViewById(R.id.toastText)
                    text.text = title
                    toast.show()
                } else {
                    val toast = Toast.makeText(this, title, Toast.LENGTH_SHORT)
                    toast.show()
                }
            } catch (e: Exception) {
                // Any exception while building or sending the shortcut shows the not-created
                // message instead.
                val title = resources.getString(R.string.shortcutNotCreated)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    val toast = Toast.makeText(this, "", Toast.LENGTH_LONG)
                    val inflater = LayoutInflater.from(this)
                    val layout = inflater.inflate(
                        R.layout.view_custom_toast,
                        toast.view?.parent as? ViewGroup
                    )
                    toast.view = layout
                    val text: TextView = layout.findViewById(R.id.toastText)
                    text.text = title
                    toast.show()
                } else {
                    val toast = Toast.makeText(this, title, Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
        } else {
            val title = resources.getString(R.string.fileNotExisted)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                val toast = Toast.makeText(this, "", Toast.LENGTH_LONG)
                val inflater = LayoutInflater.from(this)
                val layout = inflater.inflate(
                    R.layout.view_custom_toast,
                    toast.view?.parent as? ViewGroup
                )
                toast.view = layout
                val text: TextView = layout.findViewById(R.id.toastText)
                text.text = title
                toast.show()
            } else {
                val toast = Toast.makeText(this, title, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * Uses ShortcutManager pin requests. When the launcher does not support pinning, the method
     * does nothing and shows no message. The data type is application/pdf for every file type.
     */
    fun createPinnedShortcut(dir: String, fileName: String) {
        try {
            var shortcutIntent: Intent? = null
            val file = File(dir)
            shortcutIntent = if (file.extension == "pdf" || file.extension == "PDF") {
                Intent(applicationContext, MuPDFActivity::class.java)
            } else {
                Intent(applicationContext, DocViewActivity::class.java)
            }
            shortcutIntent.action = Intent.ACTION_VIEW

            val intentUri = Uri.fromFile(file)
            shortcutIntent.setDataAndType(intentUri, "application/pdf")
            shortcutIntent.putExtra("duplicate", false)

            val shortcutManager: ShortcutManager =
                getSystemService(ShortcutManager::class.java)

            // a fresh random id for every pinned shortcut
            val hashName = UUID.randomUUID()

            // Everything that follows, including registering the receiver, happens only when
            // pinning is supported.
            if (shortcutManager.isRequestPinShortcutSupported) {
                val builder = ShortcutInfo.Builder(
                    applicationContext,
                    hashName.toString()
                )
                    .setShortLabel(fileName)
                    .setLongLabel(fileName)
                    .setIcon(
                        Icon.createWithResource(
                            applicationContext,
                            getFileIconResource(File(dir).extension)
                        )
                    )
                    .setIntent(shortcutIntent)

                val manufacturer = Build.MANUFACTURER
                // The activity is bound to the shortcut unless the manufacturer equals "Google",
                // ignoring case, or the model contains "Nokia". A null manufacturer counts as a
                // mismatch, so setActivity is called.
                if ((manufacturer == null || !manufacturer.equals(
                        "Google",
                        ignoreCase = true
                    )) && !Build.MODEL.contains("Nokia")
                ) {
                    builder.setActivity(
                        if (File(dir).extension == "pdf") ComponentName(
                            applicationContext,
                            MuPDFActivity::class.java
                        ) else ComponentName(
                            applicationContext,
                            DocViewActivity::class.java
                        )
                    )

                }

                // we are receiving calls when shortcut is added
                val mReceiverShortcut =
                    ShortcutReceiver(this)
                // The receiver must be registered before the pin request is made, or the
                // confirmation broadcast could arrive with nobody listening.
                // From API 33 the receiver must say whether other apps may reach it; the launcher
                // sends this broadcast, so it is exported.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(mReceiverShortcut, IntentFilter("test_action"), RECEIVER_EXPORTED)
                } else {
                    registerReceiver(mReceiverShortcut, IntentFilter("test_action"))
                }
                // The callback broadcast uses "test_action", the same action the receiver above
                // listens for. Request code 123 and FLAG_IMMUTABLE define the PendingIntent.
                val i = Intent("test_action")
                val pi = PendingIntent.getBroadcast(
                    applicationContext, 123, i,
                    PendingIntent.FLAG_IMMUTABLE
                )
                val shortcutBuiltWithNoActivity = builder.build()
                // The system fires the IntentSender only after the shortcut has been pinned, so
                // ShortcutReceiver hears about successful pins only.
                shortcutManager.requestPinShortcut(shortcutBuiltWithNoActivity, pi.intentSender)

            }
        } catch (e: Exception) {
            // Any exception in this method, including from the pin request, shows the
            // file-not-found message.
            val title = resources.getString(R.string.fileNotExisted)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                val toast = Toast.makeText(this, "", Toast.LENGTH_LONG)
                val inflater = LayoutInflater.from(this)
                val layout = inflater.inflate(
                    R.layout.view_custom_toast,
                    toast.view?.parent as? ViewGroup
                )
                toast.view = layout
                val text: TextView = layout.findViewById(R.id.toastText)
                text.text = title
                toast.show()
            } else {
                val toast = Toast.makeText(this, title, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }


    companion object {
        private const val DEFAULT_FLAG: Int = 0
    }
}
