package host

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.docview.FileScanActivity
import app.pdf.util.PopWindowUtils
import app.pdf.util.ViewUtils
import com.alvoTia.activities.MainActivity
import com.alvoTia.ui.MainFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pdfviewer.pdfreader.eagle.apps.R
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The host's part of a device for the app under Robolectric: storage permission granted, the
 * MIME types and media index a device has, a folder of sample documents on external storage, and
 * a way to let the app run and to read what its screen shows.
 */
object Device {
    /**
     * Both the owner and the user password of Locked.pdf, because pdf() passes it as both.
     */
    const val PASSWORD = "1234"
    // PDFBox warns, once per standard font, that it draws it with a fallback font.
    private val pdfboxLog = java.util.logging.Logger.getLogger("org.apache.pdfbox").apply { level = java.util.logging.Level.SEVERE }
    /**
     * A getter, so each read follows whatever external directory boot() last set.
     */
    val samples: File get() = File(Environment.getExternalStorageDirectory(), "Documents/Samples")

    /**
     * Must run before any launch. The order matters: storage is set up and emptied before
     * writeSamples(), and the MIME map is filled before the provider is asked for types.
     */
    fun boot(): Application {
        // Held in a field because java.util.logging keeps loggers only by weak reference, and a
        // collected logger loses its level.
        pdfboxLog.level = java.util.logging.Level.SEVERE
        val app = RuntimeEnvironment.getApplication()
        // All three storage permissions are granted, so the app's check passes whichever one it
        // asks for.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The one external volume of a device: what Environment.getExternalStorageDirectory() names.
        val sdcard = ShadowEnvironment.addExternalDir("sdcard")
        // Robolectric keeps the folder for the whole run: each start begins with the samples only.
        sdcard.listFiles()?.forEach { it.deleteRecursively() }
        // The root and the public directories name the same folder, so Download and Documents land
        // in the one tree MediaIndexProvider walks.
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath())
        ShadowEnvironment.setExternalStoragePublicDirectory(sdcard.toPath())
        // The app's debounce clock is a static; Robolectric's clock starts again at each test.
        ViewUtils.lastClickTime = 0
        // So are the scan's lists: a start before the scan has run shows none of an earlier test's rows.
        FileScanActivity.run { listOf(filesList, pdfList, wordList, excelList, pptList, textList).forEach { it.clear() } }
        // Reset with the lists, so a start never waits on a scan from an earlier test.
        FileScanActivity.isFetchingPDF = false
        // Without this, looking up the packages for the app's own uid finds nothing.
        shadowOf(app.packageManager).setPackagesForUid(app.applicationInfo.uid, app.packageName)
        // Robolectric's MimeTypeMap starts with no mappings. An extension left out here gets a
        // null type: view() cannot resolve it, and a provider query with arguments drops it.
        val mimes = shadowOf(MimeTypeMap.getSingleton())
        mapOf("pdf" to "application/pdf", "doc" to "application/msword",
            "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "xls" to "application/vnd.ms-excel", "xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "ppt" to "application/vnd.ms-powerpoint", "pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "txt" to "text/plain", "html" to "text/html").forEach { (ext, type) -> mimes.addExtensionMimeTypeMapping(ext, type) }
        // Under MediaStore.AUTHORITY, so the app's MediaStore queries reach MediaIndexProvider.
        Robolectric.setupContentProvider(MediaIndexProvider::class.java, MediaStore.AUTHORITY)
        // Last, into the folder that was just emptied.
        writeSamples()
        return app
    }

    /** Three PDFs (one locked with [PASSWORD]) and a text file. */
    fun writeSamples() {
        // Documents/Samples does not exist on a fresh volume.
        samples.mkdirs()
        pdf(File(samples, "Guide.pdf"), 3)
        pdf(File(samples, "Letter.pdf"), 1)
        pdf(File(samples, "Locked.pdf"), 2, PASSWORD)
        File(samples, "Notes.txt").writeText("Shopping list\nmilk\nbread\n")
    }

    /**
     * One page per count, each reading "<name> page <n>": pdf(Guide.pdf, 3) gives "Guide page 1"
     * to "Guide page 3". Overwrites the file.
     */
    fun pdf(file: File, pages: Int, password: String? = null) = PDDocument().use { doc ->
        repeat(pages) { i ->
            val page = PDPage().also(doc::addPage)
            PDPageContentStream(doc, page).use {
                it.beginText(); it.setFont(PDType1Font.HELVETICA, 24f); it.newLineAtOffset(72f, 700f)
                it.showText("${file.nameWithoutExtension} page ${i + 1}"); it.endText()
            }
        }
        // The same password becomes owner and user password, with default permissions and a
        // 128-bit key; encryption applies when the document is saved.
        if (password != null) doc.protect(StandardProtectionPolicy(password, password, AccessPermission()).apply { encryptionKeyLength = 128 })
        doc.save(file)
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible.
     */
    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): ActivityController<A> =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup()

    /**
     * A later start, past the first-run guide: the main screen after [millis] of app time. [prepare]
     * runs on the fresh samples before the app starts.
     */
    fun startMain(millis: Long = 3000, prepare: () -> Unit = {}): ActivityController<MainActivity> {
        // commit() rather than apply(), so the flag is written before the launch reads it. boot()
        // runs first, so prepare sees only the fresh samples.
        boot().getSharedPreferences("VTK_PREFS", Context.MODE_PRIVATE).edit().putBoolean("isFirstStart", false).commit()
        prepare()
        return launch(MainActivity::class.java).also { run(millis) }
    }

    /**
     * MainFragment sits in the child fragments of the navigation host; this throws if either is
     * missing.
     */
    fun mainFragment(activity: MainActivity) =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first { it is MainFragment } as MainFragment

    /** Taps the toolbar's drawer icon and lets the drawer slide open. */
    fun openDrawer(activity: MainActivity) {
        mainFragment(activity).binding.toolbar.ivDrawerToggle.performClick()
        settle(activity)
    }

    /** Picks a bottom navigation item. */
    fun nav(activity: Activity, item: Int) {
        // Setting selectedItemId runs the item's selection listener, as a tap would.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = item
        run(1000)
    }

    /** Taps a sub-tab of [tabs]; drawing lets the pager scroll to its page. */
    fun subTab(activity: Activity, tabs: ViewGroup, index: Int) {
        tabs.getChildAt(index).performClick()
        // 12 passes of 50 ms each: 600 ms of app time.
        settle(activity, 12)
    }

    /** Draw passes with app time between: drawers slide and pagers scroll only when drawn, which Robolectric does only when asked. */
    fun settle(activity: Activity, passes: Int = 20) {
        val root = activity.window.decorView
        // At least 1x1, because createBitmap refuses a zero size before the window is laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        repeat(passes) { root.draw(Canvas(bitmap)); run(50) }
    }

    /** The list row that shows [text]: a tap on a row's text lands on the row. */
    fun row(activity: Activity, text: String): View {
        // The first shown TextView whose whole text equals text.
        var view = find(activity.window.decorView) { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no row shows $text: ${texts(activity)}")
        // Climbs to the direct child of the RecyclerView, which is the row itself.
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /** Opens the options popup of the row that shows [text], then taps its [entry], if given, and lets the app run [millis]. */
    fun popup(activity: Activity, text: String, entry: String?, millis: Long = 1000) {
        row(activity, text).findViewById<View>(R.id.ivOptions).performClick()
        run(500)
        if (entry == null) return
        // The popup the app opened last; this fails if the tap above opened none.
        val item = find(PopWindowUtils.popupWindow!!.contentView) { it is TextView && it.text.toString() == entry }
            ?: throw AssertionError("popup has no $entry")
        item.performClick()
        run(millis)
    }

    /** Starts the activity that [intent] names, as the system would. */
    fun start(intent: Intent): ActivityController<Activity> {
        // The intent must name a component, or the !! fails.
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Opens [file] with ACTION_VIEW in the activity the package manager picks, as a file manager does. */
    fun view(file: File): ActivityController<out Activity> {
        // Lowercased, so "PDF" maps like "pdf".
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type)
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        // setPackage limits the match to this app; first() throws when none of its activities
        // takes the type.
        val info = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(intent, 0).first().activityInfo
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(info.name) as Class<Activity>, intent)
    }

    /** Lets the main looper and the app's background threads run for [millis] of app time. */
    fun run(millis: Long = 1000) {
        // Moves in 50 ms steps with a short real sleep between them, so background threads get
        // wall time to post their results. For example, 1000 gives 20 steps; 120 rounds up to 3
        // steps, 150 ms.
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
            left -= 50
        }
        // Runs whatever is due now without moving the clock.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts the screen shows: the activity's views, then the dialog on top and the last toast. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        collect(activity.window.decorView, out)
        // The latest dialog is still returned after it is dismissed, so it is read only while
        // showing.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { out.add("[dialog]"); collect(it, out) }
        // The last toast stays latest until ShadowToast.reset(), so an older toast can still
        // appear here.
        ShadowToast.getTextOfLatestToast()?.let { out.add("[toast] $it") }
        return out
    }

    /** Taps the shown view whose text is [text] (in the dialog on top first), then lets the app run. */
    fun click(activity: Activity, text: String, millis: Long = 2000) {
        // The dialog comes first because it covers the activity: a text shown on both taps the
        // dialog's view.
        val roots = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)
        // The view's text is trimmed; the argument is not.
        val view = roots.firstNotNullOfOrNull { find(it) { v -> v is TextView && v.text.toString().trim() == text } }
            ?: throw AssertionError("no view shows \"$text\"; the screen shows ${texts(activity)}")
        view.performClick()
        run(millis)
    }

    /**
     * Depth-first, parent before children. A view that is not shown is skipped with its whole
     * subtree, and the first match wins.
     */
    fun find(view: View, test: (View) -> Boolean): View? {
        if (!view.isShown) return null
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun collect(view: View, out: MutableList<String>) {
        // Views out of the window (a pager's other pages) are not on the screen.
        if (!view.isShown || !view.getGlobalVisibleRect(android.graphics.Rect())) return
        // Blank texts are left out; the others are trimmed.
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString().trim())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /** Draws the activity's window into a PNG (needs @GraphicsMode(NATIVE) on the test class). */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
