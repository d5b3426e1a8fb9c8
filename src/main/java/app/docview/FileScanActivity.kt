/*
 * Finds document files on the device, sorts them into shared per-type lists, and runs the
 * storage-permission flow that the scan depends on. addList clears the lists and scans on an IO
 * coroutine. On API 26 and up the scan queries the MediaStore files index by MIME type; below that
 * it walks the external storage tree recursively. Both paths build each FileItem inside a
 * repo.count callback and then sort every list by the saved "sortingBy" preference. Scan
 * completion, permission results and onResume report through the allFilesObserver and
 * permissionTrigger LiveData fields, and blocking dialogs are shown on denial. The companion lists
 * are static, so every instance of this activity and its subclasses reads and writes the same
 * data.
 */
package app.docview

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.alvoTia.activities.MainActivity
import com.pdfviewer.pdfreader.eagle.apps.R
import ads.core.DialogNoPermissionBinding
import app.models.FileItem
import app.models.PdfRepository
import app.pdf.util.AppUtils
import app.pdf.util.DebouncedClickListener
import app.pdf.util.VtkPreferences
import app.pdf.util.formatDate
import app.pdf.util.formatFileSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

open class FileScanActivity : HiltComponentActivity() {


    /**
     * State in the companion outlives any single activity instance, and each scan refills these
     * lists in place.
     */
    companion object {
        @JvmField var isAdShowed = false
        /**
         * True from the start of the background scan in addList until the main-thread step that
         * runs after it.
         */
        @JvmField var isFetchingPDF = false
        /**
         * Holds every matched file, and each item is also added to exactly one of the five
         * per-type lists. filesList therefore always has as many entries as the other five
         * combined.
         */
        @JvmField var filesList = arrayListOf<FileItem>()
        @JvmField var pdfList = arrayListOf<FileItem>()
        @JvmField var wordList = arrayListOf<FileItem>()
        @JvmField var excelList = arrayListOf<FileItem>()
        @JvmField var pptList = arrayListOf<FileItem>()
        @JvmField var textList = arrayListOf<FileItem>()
        @JvmField var showingFragment = 3

        /**
         * Retry button of the no-permission dialog.
         */
        @JvmStatic
        fun retryPermissionClick(activity: FileScanActivity, v: View) {
            // Lets a static click handler restart the permission request on the given activity.
            activity.getRuntimePermissions(activity)
        }
    }

    private var canGetPermission = true
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    @JvmField
    var permissionDialog: Dialog? = null
    lateinit var pref: VtkPreferences
    lateinit var repo: PdfRepository
    /**
     * Posted true when a scan finishes, when handleResume finds permission granted and filesList
     * empty, or when a showing permission dialog is dismissed after access was granted.
     */
    var allFilesObserver: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private var permissionsAllowed = false
    /**
     * True once storage access is granted, whether through the runtime result or through
     * handleResume. False after a permanent denial.
     */
    var permissionTrigger = MutableLiveData<Boolean>()

    private var requestCode = 5000
    /**
     * Below API 30, checkPermission requires every entry here to be granted.
     */
    val readWritePermission = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Only grantResults[0] is checked, which matches WRITE_EXTERNAL_STORAGE because of the order
     * in readWritePermission. An empty result, as from a cancelled request, changes nothing. A
     * denial counts as permanent when the system no longer offers a rationale for
     * READ_EXTERNAL_STORAGE.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String?>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                canGetPermission = true
                permissionsAllowed = true
                if (permissionDialog != null && permissionDialog?.isShowing == true) {
                    permissionDialog?.dismiss()
                }
                // This runs on the main thread, so setting LiveData.value directly is allowed
                // here.
                permissionTrigger.value = true
            } else if (!(ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.READ_EXTERNAL_STORAGE
                    ))
            ) {
                // User has completely denied
                canGetPermission = false
                permissionTrigger.value = false
                val text = resources.getString(R.string.forcefullyDeniedPermission)
                permanentlyDeniedPermission(this, text)
            } else {
                // Denied this time only: the dialog asks again or leaves the app.
                temporaryDeniedPermission(this, resources.getString(R.string.temporaryDeniedPermission))
            }
        }
    }

    /**
     * Builds a borderless, non-cancelable dialog from dialog_permission and relabels its yes
     * button as retry. Both buttons ignore repeat taps within 400 ms, so a double tap cannot start
     * two actions.
     */
    private fun temporaryDeniedPermission(activity: Activity, text: String) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_permission)
        dialog.findViewById<TextView>(R.id.tvDesc).text = text
        val btnYes = dialog.findViewById<TextView>(R.id.btnYes)
        btnYes.setText(R.string.retry)
        btnYes.setOnClickListener(DebouncedClickListener(400) { RequestRuntimePermissionsAction(activity, dialog).invoke() })
        dialog.findViewById<TextView>(R.id.btnNo).setOnClickListener(DebouncedClickListener(400) { CancelTemporaryDenialAction(activity, dialog).invoke() })
        dialog.show()
    }

    /**
     * Uses the same layout as the temporary case but keeps the layout's own button labels. Yes
     * runs OpenAppSettingsAction and No runs CancelPermanentDenialAction, both with the 400 ms
     * debounce.
     */
    private fun permanentlyDeniedPermission(activity: Activity, text: String) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_permission)
        val btnYes = dialog.findViewById<TextView>(R.id.btnYes)
        val btnNo = dialog.findViewById<TextView>(R.id.btnNo)
        val tvDesc = dialog.findViewById<TextView>(R.id.tvDesc)
        tvDesc.text = text
        btnYes.setOnClickListener(DebouncedClickListener(400) { OpenAppSettingsAction(activity, dialog).invoke() })
        btnNo.setOnClickListener(DebouncedClickListener(400) { CancelPermanentDenialAction(activity, dialog).invoke() })
        dialog.show()
    }

    fun addList() {
        CoroutineScope(Dispatchers.IO).launch {
            // Every list is cleared, so a rescan does not duplicate entries.
            filesList.clear()
            pdfList.clear()
            wordList.clear()
            excelList.clear()
            pptList.clear()
            textList.clear()
            isFetchingPDF = true
            // API 26 and up reads the MediaStore index. Older versions walk the whole external
            // storage directory, whose cost grows with every file on the device.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) getAllDocs(repo)
            else getAllDocs(Environment.getExternalStorageDirectory(),repo)

            // LiveData.value may only be set on the main thread, so the completion flag and
            // observer update switch to Main.
            withContext(Dispatchers.Main) {
                isFetchingPDF = false
                allFilesObserver.value = true
            }
        }
    }

    /**
     * Below API 30, returns true only when no entry in readWritePermission is denied. From API 30
     * on, only all-files access counts.
     */
    fun checkPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return readWritePermission.none {
                ContextCompat.checkSelfPermission(applicationContext, it) != PackageManager.PERMISSION_GRANTED
            }
        }
        return Environment.isExternalStorageManager()
    }

    /**
     * From API 30 on, opens the all-files-access settings page for this package, and if that
     * screen cannot be started it falls back to the general list. A grant made there is picked up
     * by handleResume when the user returns. Below API 30, it shows the runtime prompt, whose
     * answer arrives in onRequestPermissionsResult.
     */
    fun getRuntimePermissions(context: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                try {
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data =
                        Uri.parse(String.format("package:%s", applicationContext?.packageName))
                    startActivityForResult(intent, 5000)
                } catch (e: Exception) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    startActivityForResult(intent, 5000)
                }
            }
        } else if (readWritePermission.isNotEmpty()) {
            ActivityCompat.requestPermissions(context as AppCompatActivity, readWritePermission, requestCode)
        }
    }

    /**
     * Each extension is turned into a MIME type, for example "pdf" to "application/pdf", and each
     * becomes one selection argument matched against the mime_type column. Only the DATA column,
     * the absolute path, is read. Any exception is logged and the loop stops, but items added so
     * far are kept, the cursor is still closed, and sorting still runs afterwards.
     */
    private fun getAllDocs(repo: PdfRepository) {
        var cursor: Cursor? = null
        try {
            val supportedFileTypes = arrayOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "html")
            val mimeTypes = supportedFileTypes.map { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }.toTypedArray()
            val externalUri = MediaStore.Files.getContentUri("external")
            val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
            // One placeholder per extension in supportedFileTypes.
            val mimeTypeMatcher = "mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=?"
            cursor = this.contentResolver.query(
                externalUri,
                projection,
                mimeTypeMatcher,
                mimeTypes,
                null
            )

            // A null cursor (no media index) or an empty one adds nothing.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // If the column is missing this throws into the catch block below, which ends
                    // the scan for the remaining rows.
                    val data =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                    Log.i("TAG_Repository", "paths ddd: $data")
                    // File.length() is 0 both for empty files and for paths that no longer exist,
                    // so both are skipped.
                    if (data != null && File(data).length() > 0) {
                        // Each path is added only from inside this callback, so a file reaches the
                        // lists only if count invokes it; pageNum <= 0 is stored as -1
                        // with the flag false.
                        repo.count(data) { pageNum ->
                            val info = File(data).length().formatFileSize() + "  -  " + "MMM dd,yyyy".formatDate(File(data).lastModified())
                            val fType = File(data).extension
                            val fileObj = if (pageNum <= 0) FileItem(-1, File(data), false, info, fType) else FileItem(pageNum, File(data), true, info, fType)
                            // Matching is case-sensitive except for PDF. For example,
                            // "Report.DOCX" has extension "DOCX", matches no branch and is not
                            // added to any list.
                            when (fType) {
                                "PDF", "pdf" -> {
                                    filesList.add(fileObj)
                                    pdfList.add(fileObj)
                                }
                                "doc", "docx" -> {
                                    filesList.add(fileObj)
                                    wordList.add(fileObj)
                                }
                                "ppt", "pptx" -> {
                                    filesList.add(fileObj)
                                    pptList.add(fileObj)
                                }
                                "xls", "xlsx" -> {
                                    filesList.add(fileObj)
                                    excelList.add(fileObj)
                                }
                                "txt", "html" -> {
                                    filesList.add(fileObj)
                                    textList.add(fileObj)
                                }
                            }
                        }
                    }
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            Log.i("info", " " + e + " ")
        } finally {
            cursor?.close()
        }
        // Each list is sorted on its own by the same preference, default 2, which is name
        // descending.
        startSorting(pref.getInt("sortingBy", 2), filesList)
        startSorting(pref.getInt("sortingBy", 2), pdfList)
        startSorting(pref.getInt("sortingBy", 2), wordList)
        startSorting(pref.getInt("sortingBy", 2), excelList)
        startSorting(pref.getInt("sortingBy", 2), pptList)
        startSorting(pref.getInt("sortingBy", 2), textList)
    }
    /**
     * File.listFiles() returns null for unreadable paths, and such directories are skipped. The
     * sorting block at the end runs in every recursive call, so the lists are re-sorted as each
     * directory finishes, and the top-level call sorts them last.
     */
    private fun getAllDocs(fileDir: File, repo: PdfRepository) {
        val listFiles = fileDir.listFiles()
        if (listFiles != null) {
            for (file in listFiles) {
                if (file.isDirectory) {
                    getAllDocs(file, repo)
                } else {
                    val path = file.absolutePath
                    // There is no MIME filter on this path. Every non-empty file goes to
                    // repo.count, and files with unlisted extensions are then dropped by the when
                    // below.
                    if (file.length() > 0) {
                        repo.count(path) { pageNum ->
                            val info = File(path).length().formatFileSize() + "  -  " + "MMM dd,yyyy".formatDate(File(path).lastModified())
                            val fType = File(path).extension
                            val fileObj = if (pageNum <= 0) FileItem(-1, File(path), false, info, fType) else FileItem(pageNum, File(path), true, info, fType)
                            when (fType) {
                                "PDF", "pdf" -> {
                                    filesList.add(fileObj)
                                    pdfList.add(fileObj)
                                }
                                "doc", "docx" -> {
                                    filesList.add(fileObj)
                                    wordList.add(fileObj)
                                }
                                "ppt", "pptx" -> {
                                    filesList.add(fileObj)
                                    pptList.add(fileObj)
                                }
                                "xls", "xlsx" -> {
                                    filesList.add(fileObj)
                                    excelList.add(fileObj)
                                }
                                "txt", "html" -> {
                                    filesList.add(fileObj)
                                    textList.add(fileObj)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Sorting errors are swallowed here, whereas the MediaStore path sorts outside any try.
        try {
            startSorting(pref.getInt("sortingBy", 2), filesList)
            startSorting(pref.getInt("sortingBy", 2), pdfList)
            startSorting(pref.getInt("sortingBy", 2), wordList)
            startSorting(pref.getInt("sortingBy", 2), excelList)
            startSorting(pref.getInt("sortingBy", 2), pptList)
            startSorting(pref.getInt("sortingBy", 2), textList)
        } catch (ignored: Exception) {}
    }

    /**
     * Lists of 0 or 1 items are left as they are. Values 1 to 6 select a comparator, and any other
     * value leaves the current order unchanged. sortWith is stable, so items that compare equal
     * keep their scan order.
     */
    private fun startSorting(sortBy: Int, fileList: ArrayList<FileItem>) {
        if (fileList.size <= 1) return
        when (sortBy) {
            1 -> {
                fileList.sortWith(NameAscComparator())
            }
            2 -> {
                fileList.sortWith(NameDescComparator())
            }
            3 -> {
                fileList.sortWith(SizeAscComparator())
            }
            4 -> {
                fileList.sortWith(SizeDescComparator())
            }
            5 -> {
                fileList.sortWith(DateAscComparator())
            }
            6 -> {
                fileList.sortWith(DateDescComparator())
            }
        }
    }

    /**
     * The flag is set before the permission check, so it is set even when handleResume returns
     * early.
     */
    override fun onResume() {
        AppUtils.isDefaultEnabled = true
        handleResume()
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    /**
     * Without all-files access on API 30 and up, an existing dialog is replaced with a fresh one,
     * and nothing is shown if none was ever created. Below API 30, missing permission returns
     * silently. With access, a still-showing dialog means access was granted while it was up, so
     * it is dismissed and both LiveData fields fire. With no dialog at all, a scan is signalled
     * only while filesList is empty.
     */
    private fun handleResume() {
        // Check for permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                if (permissionDialog != null) {
                    permissionDialog?.dismiss()
                    // dismiss() has just run, so this normally holds and a new dialog is shown.
                    if (permissionDialog?.isShowing == false) {
                        showNoPermissionDialog()
                    }
                }
                return
            }
        } else {
            if (!checkPermission()) {
                return
            }
        }

        if (permissionDialog != null) {
            if (!permissionDialog!!.isShowing) {
                return
            }
            permissionDialog?.dismiss()
            permissionTrigger.value = true
            allFilesObserver.value = true
        } else {
            if (filesList.isEmpty()) {
                allFilesObserver.value = true
            }
            return
        }
    }

    /**
     * Dismissing before the window goes away avoids a leaked-window error from the dialog
     * outliving the activity.
     */
    override fun onDestroy() {
        permissionDialog?.let {
            if (permissionDialog?.isShowing == true) {
                permissionDialog?.dismiss()
            }
        }
        super.onDestroy()
    }

    /**
     * Names are case-folded before comparing, so "a.pdf" and "A.pdf" compare equal. Null items
     * throw because of the !! operators.
     */
    class NameAscComparator : Comparator<FileItem> {
        override fun compare(o1: FileItem?, o2: FileItem?): Int {
            return compareValues(
                o1!!.file.name.lowercase(Locale.ROOT).uppercase(Locale.ROOT),
                o2!!.file.name.lowercase(Locale.ROOT).uppercase(Locale.ROOT)
            )
        }
    }

    class NameDescComparator : Comparator<FileItem> {
        override fun compare(o1: FileItem?, o2: FileItem?): Int {
            return compareValues(
                o2!!.file.name.lowercase(Locale.ROOT).uppercase(Locale.ROOT),
                o1!!.file.name.lowercase(Locale.ROOT).uppercase(Locale.ROOT)
            )
        }
    }

    class SizeAscComparator : Comparator<FileItem> {
        override fun compare(o1: FileItem?, o2: FileItem?): Int {
            // Sizes are read from disk on each comparison, and a file deleted since the scan
            // counts as 0 bytes.
            return compareValues(o1!!.file.length(), o2!!.file.length())
        }
    }

    class SizeDescComparator : Comparator<FileItem> {
        override fun compare(o1: FileItem?, o2: FileItem?): Int {
            return compareValues(o2!!.file.length(), o1!!.file.length())
        }
    }

    class DateAscComparator : Comparator<FileItem> {
        override fun compare(o1: FileItem?, o2: FileItem?): Int {
            // lastModified() returns 0 for a missing file, so such files come first in ascending
            // order and last in descending order.
            return compareValues(o1!!.file.lastModified(), o2!!.file.lastModified())
        }
    }

    class DateDescComparator : Comparator<FileItem> {
        override fun compare(o1: FileItem?, o2: FileItem?): Int {
            return compareValues(o2!!.file.lastModified(), o1!!.file.lastModified())
        }
    }

    /**
     * The event name is lowercased and its spaces become underscores, for example "Open File"
     * becomes "open_file". The same string is used as the event name, the bundle key and the
     * bundle value.
     */
    fun postAnalytic(event: String) {
        val analyticEvent = event
        val analyticMessage = analyticEvent.lowercase(Locale.getDefault()).replace(' ', '_').trim()
        val bundle = Bundle()
        bundle.putString(analyticMessage, analyticMessage)
        mFirebaseAnalytics?.logEvent(analyticMessage, bundle)
    }

    /**
     * Logs a standard screen_view event with the given screen name, and any exception is ignored.
     */
    fun postFragNameAnalytic(event: String) {
        try {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, event)
            }
            mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        } catch (_: Exception) {
        }
    }
    /**
     * The dialog is stored in permissionDialog so that handleResume and onDestroy can find and
     * dismiss it later. Back presses cannot close it, so the user must choose Cancel or Retry.
     */
    open fun showNoPermissionDialog() {
        val binding = DialogNoPermissionBinding.inflate(layoutInflater)
        val alertDialog: AlertDialog.Builder =
                AlertDialog.Builder(this, R.style.CustomAlertDialog)
        alertDialog.setView(binding.root)
        permissionDialog = alertDialog.create()
        permissionDialog?.show()
        permissionDialog?.setCancelable(false)
        val tvCancel = binding.tvCancel
        val retry = binding.retryButton
        tvCancel.setOnClickListener(
                DebouncedClickListener(400) {
                    postAnalytic("cancel_no_permission")
                    permissionDialog?.dismiss()
                    // finishAffinity closes this activity and every activity below it in the task
                    // with the same affinity, which ends the app's screen stack.
                    finishAffinity()
                }
        )
        // Retry is handled by a ClickHandler bound to this activity.
        retry.setOnClickListener(ClickHandler(this))

        try {
            permissionDialog?.show()
        } catch (e: Exception) {
        }
    }
}
