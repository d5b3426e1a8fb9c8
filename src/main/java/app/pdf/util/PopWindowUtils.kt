/*
 * Builds, fills and places the per-file options popup, and flips a file's starred state across the
 * file lists shown by the main screen. showOptionMenu inflates the menu, opens PDFs with MuPDFCore
 * to pick the lock label, sets which rows are visible from item.selected and deleteText, and wires
 * each row to a FileActionListener callback that then dismisses the shared popupWindow. It asks
 * computePopupOffsets for a vertical offset, which uses the screen height cached by
 * getScreenHeight. flipStarredRows replaces matching entries with a flipped FileItem and notifies
 * the per-extension adapter on the main dispatcher.
 */
package app.pdf.util

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.adapters.ActionClickListener
import app.adapters.MergeSelectClickListener
import app.docview.FileScanActivity
import app.files.FilesFragment
import app.listeners.FileActionListener
import app.models.FileItem
import app.pdf.data.StarredPdf
import com.artifex.mupdfdemo.MuPDFCore
import com.alvoTia.activities.MainActivity
import com.alvoTia.ui.MainFragment
import com.pdfviewer.pdfreader.eagle.apps.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

object PopWindowUtils {
    @JvmField
    var popupWindow: PopupWindow? = null
    /**
     * Cached height in pixels; 0 means not yet computed.
     */
    private var screenHeight = 0
    private var screenSize: Point? = null

    // Flips the starred state of the entries matching the given file and refreshes the affected adapters.
    suspend fun flipStarredRows(
        starredPdf: StarredPdf,
        fragment: MainFragment,
    ) {
        // Only the path of target is used, to match entries; the id is -1 for an entry that is
        // currently starred, else starredPdf.id.
        val target : FileItem = if (starredPdf.isStarred) {
            FileItem(starredPdf.id, File(starredPdf.pdfPath), starredPdf.isStarred, starredPdf.sizeTime, starredPdf.extension)
        } else {
            FileItem(-1, File(starredPdf.pdfPath), starredPdf.isStarred, starredPdf.sizeTime, starredPdf.extension)
        }

        // Matches by absolute path and reuses the adapter index for FileScanActivity.filesList, so
        // both lists must share ordering; set only replaces elements, so iterating while writing
        // does not change the list size.
        fragment.fileFragment.filesAdapter?.items?.forEachIndexed { index, fileItem ->
            if (fileItem.file.absolutePath == target.file.absolutePath) {
                // isStarred describes the state before the flip: a starred file becomes false with
                // id -1, an unstarred one becomes true with starredPdf.id; sizeTimeLabel and
                // extension are kept from the existing entry.
                if (starredPdf.isStarred) {
                    FileScanActivity.filesList[index] = FileItem(-1, fileItem.file, false, fileItem.sizeTimeLabel, fileItem.extension)
                    fragment.fileFragment.filesAdapter?.items?.set(index, FileItem(-1, fileItem.file, false, fileItem.sizeTimeLabel, fileItem.extension))
                } else {
                    FileScanActivity.filesList[index] = FileItem(starredPdf.id, fileItem.file, true, fileItem.sizeTimeLabel, fileItem.extension)
                    fragment.fileFragment.filesAdapter?.items?.set(index, FileItem(starredPdf.id, fileItem.file, true, fileItem.sizeTimeLabel, fileItem.extension))
                }
            }
        }

        // Second pass over the list for the file's extension, writing both that list and its
        // adapter at the matched index.
        fragment.fileFragment.getListForExtension(starredPdf.extension).forEachIndexed { index, fileItem ->
            if (fileItem.file.absolutePath == target.file.absolutePath) {
                if (starredPdf.isStarred) {
                    fragment.fileFragment.getListForExtension(fileItem.extension)[index] = FileItem(-1, fileItem.file, false, fileItem.sizeTimeLabel, fileItem.extension)
                    fragment.fileFragment.getAdapterForExtension(starredPdf.extension)?.items?.set(index, FileItem(-1, fileItem.file, false, fileItem.sizeTimeLabel, fileItem.extension))
                    // Adapter notification must run on the main thread, while this suspend
                    // function may be running elsewhere; it runs once per matching entry.
                    withContext(Dispatchers.Main) {
                        fragment.fileFragment.getAdapterForExtension(starredPdf.extension)?.notifyDataSetChanged()
                    }
                } else {
                    fragment.fileFragment.getListForExtension(fileItem.extension)[index] = FileItem(starredPdf.id, fileItem.file, true, fileItem.sizeTimeLabel, fileItem.extension)
                    fragment.fileFragment.getAdapterForExtension(starredPdf.extension)?.items?.set(index, FileItem(starredPdf.id, fileItem.file, true, fileItem.sizeTimeLabel, fileItem.extension))
                    withContext(Dispatchers.Main) {
                        fragment.fileFragment.getAdapterForExtension(starredPdf.extension)?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * With a null defaultDisplay, screenSize stays Point(0, 0), so this returns 0 on every later
     * call without querying the display again.
     */
    fun getScreenHeight(context: Context): Int {
        if (screenHeight == 0) {
            if (screenSize == null) {
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                screenSize = Point()
                wm.defaultDisplay?.getRealSize(screenSize)
            }
            screenHeight = screenSize!!.y
        }
        return screenHeight
    }

    /**
     * Delay handed to every debounced row listener below.
     */
    private const val CLICK_DELAY_MS = 400L


     /**
      * Returns without showing anything when a PDF is missing, empty or cannot be opened.
      * deleteText both labels the delete row and selects the screen layout by comparing it with
      * the bookmark and recent string resources.
      */
     fun showOptionMenu(
         fragment: Fragment,
        activity: Activity,
        anchorView: View,
        callbacks: FileActionListener?,
        item: FileItem,
        deleteText:String
    ) {
        val inflater = LayoutInflater.from(activity)
        val popupView = inflater.inflate(R.layout.option_menu_item, null)
        // Focusable with outside touch enabled, so a tap outside the popup dismisses it.
        popupWindow = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            isTouchable = true
            isFocusable = true
            setBackgroundDrawable(null)
            isClippingEnabled = true
            elevation = 10f
        }
        // Shared holder so the lock and split listeners see the same MuPDFCore; element stays null
        // for non-PDF files.
        var core = Ref.ObjectRef<MuPDFCore>()
        val deleteButton = popupView.findViewById<TextView>(R.id.tvDelete)
        val starView = popupView.findViewById<TextView>(R.id.tvStar)
        val renameButton = popupView.findViewById<View>(R.id.tvRename)
        val shareView = popupView.findViewById<View>(R.id.shareView)
        val fileInfoRow = popupView.findViewById<View>(R.id.viewInfo)
        val starRow = popupView.findViewById<View>(R.id.starView)
        val mergeBtn = popupView.findViewById<View>(R.id.tvMerge)
        val splitBtn = popupView.findViewById<View>(R.id.tvSplit)
        val mergerRow = popupView.findViewById<View>(R.id.mergeView)
        val splitRow = popupView.findViewById<View>(R.id.splitView)
        val lockUnlockBtn = popupView.findViewById<TextView>(R.id.tvLockUnlock)


        // The merge, split, lock and star rows are shown only for PDFs; other files keep the
        // layout's default visibility.
        if (item.file.extension == "pdf") {
            mergeBtn.setVisible(true)
            splitBtn.setVisible(true)
            mergerRow.setVisible(true)
            splitRow.setVisible(true)
            lockUnlockBtn.setVisible(true)
            starRow.setVisible(true)

            // A missing file or one of length 0 gets the corrupted-PDF toast instead of a menu.
            if (!item.file.exists() || item.file.length().toInt() <= 0) {
                activity.showToast(activity.getString(R.string.corruptedPdf))
                return
            }
            var corelevel: MuPDFCore? = null
            try {
                corelevel = MuPDFCore(activity, item.file.absolutePath)
            } catch (e: Exception) {
                // a file that cannot be opened leaves the menu unshown
            }
            if (corelevel == null) return
            core.element = corelevel
            // A PDF that needs a password offers unlock; otherwise lock.
            lockUnlockBtn.text =
                activity.getString(if (corelevel.needsPassword()) R.string.unlock else R.string.lock)
        }

        popupView.findViewById<View>(R.id.tvShare).setDebouncedClickListener(CLICK_DELAY_MS) {
            (activity as MainActivity).postAnalytic("item_share_pdf")
            callbacks?.onShare(item)
            popupWindow?.dismiss()
        }


        // A selected item shows delete and hides star; an unselected one shows star, hides delete
        // and gets the star callback.
        if (item.selected) {
            starView.setVisible(false)
            deleteButton.setVisible(true)
            starView.text = activity.getText(R.string.removeBookmard)
        } else {
            starView.text = activity.resources.getString(R.string.bookmark)
            deleteButton.setVisible(false)
            starView.setVisible(true)
            starView.setDebouncedClickListener(CLICK_DELAY_MS) {
                (activity as MainActivity).postAnalytic("item_star_PDF")
                callbacks?.onStar(item)
                popupWindow?.dismiss()
            }
        }

        // Bookmark screen: rename, share and star row hidden, and star versus delete again follows
        // item.selected.
        if (deleteText == activity.resources.getString(R.string.removeBookmard)) {
            renameButton.setVisible(false)
            shareView.setVisible(false)
            starRow.setVisible(false)
            if (item.selected) {
                starView.setVisible(false)
                deleteButton.setVisible(true)
            } else {
                deleteButton.setVisible(false)
                starView.setVisible(true)
            }

            // File info stays only for PDFs here and on the recent screen.
            if (item.file.extension != "pdf") fileInfoRow.setVisible(false)
        } else  if (deleteText == activity.resources.getString(R.string.recentRemove_)) {
            renameButton.setVisible(false)
            starRow.setVisible(false)
            if (item.file.extension != "pdf") fileInfoRow.setVisible(false)
            starView.setVisible(true)
            deleteButton.setVisible(true)
            starView.setDebouncedClickListener(CLICK_DELAY_MS) {
                (activity as MainActivity).postAnalytic("star_PDF")
                callbacks?.onStar(item)
                popupWindow?.dismiss()
            }

        } else {
            starView.setVisible(true)
            deleteButton.setVisible(true)
            starView.setDebouncedClickListener(CLICK_DELAY_MS) {
                (activity as MainActivity).postAnalytic("star_PDF")
                callbacks?.onStar(item)
                popupWindow?.dismiss()
            }
        }


        renameButton.setDebouncedClickListener(CLICK_DELAY_MS) {
            (activity as MainActivity).postAnalytic("rename_pdf_dialog")
            callbacks?.onRename(item)
            popupWindow?.dismiss()
        }

        // Every screen routes delete to onDelete; only the label differs.
        deleteButton.text = deleteText
        deleteButton.setDebouncedClickListener(CLICK_DELAY_MS) {
            (activity as MainActivity).postAnalytic("delete_pdf_dialog")
            callbacks?.onDelete(item)
            popupWindow?.dismiss()
        }

        popupView.findViewById<View>(R.id.tvAddToHome).setDebouncedClickListener(CLICK_DELAY_MS) {
            (activity as MainActivity).postAnalytic("add_to_home")
            callbacks?.onAddToHome(item)
            popupWindow?.dismiss()
        }

        // File info, merge, lock and split use plain click listeners, not the debounced helper.
        popupView.findViewById<TextView>(R.id.tvFileInfo)
            .setOnClickListener(FileInfoClickListener(activity, item))

        mergeBtn.setOnClickListener(MergeSelectClickListener(fragment, item))
        lockUnlockBtn.setOnClickListener(ActionClickListener(core, activity, item))
        splitBtn.setOnClickListener(SplitPdfClickListener(core, activity, item, fragment))

        // Only offsets[1] is used; x is set here by layout direction, e.g. anchor width 48 px at
        // density 2 gives 24 - 320 = -296 in LTR and 24 - 50 = -26 in RTL.
        val offsets = computePopupOffsets(anchorView, popupView, activity)
        popupWindow?.showAsDropDown(
            anchorView,
            if (!activity.isRtlLayout()) anchorView.width / 2 - 160f.dpToPx(activity) else anchorView.width / 2 - 25f.dpToPx(
                activity
            ),
            offsets[1]
        )
    }

    // Places the popup above the anchor when it would run past the bottom of the screen.
    fun computePopupOffsets(
        anchor: View,
        popupView: View,
        context: Context
    ): IntArray {
        // Example: screen 2000 px, anchor top at 1700 and popup 300 tall gives 2000 > 2000 - 180,
        // so the popup moves above; anchor.y is relative to the parent, not the screen.
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val screenHeight = getScreenHeight(context)
        val buffer = 180
        // measure(0, 0) passes UNSPECIFIED for both dimensions, giving the popup's natural size
        // before it is shown.
        popupView.measure(0, 0)
        val popupHeight = popupView.measuredHeight
        val popupWidth = popupView.measuredWidth
        var yOffset =
            if (location[1] + popupHeight > screenHeight - buffer)
                anchor.y.toInt() - popupHeight - anchor.height - 20
            else -30f.dpToPx(context)
        // Two popup widths left of the anchor's x within its parent.
        val xOffset = anchor.x.toInt() - popupWidth - popupWidth
        return intArrayOf(xOffset, yOffset)
    }

    /**
     * Adding 0.5 before truncation rounds positive values to nearest, e.g. 160 dp at density 2.625
     * is 420.5, so 420; negative values truncate toward zero.
     */
    fun Float.dpToPx(context: Context): Int {
        val density = context.resources.displayMetrics.density
        return (this * density + 0.5f).toInt()

    }

    /**
     * True when the resources' configuration lays out right to left.
     */
    fun Context.isRtlLayout(): Boolean {
        val config = resources.configuration
        return config.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    // The view helpers live in ViewUtils (Java), which Kotlin cannot call as extensions
    private fun View.setVisible(visible: Boolean) = ViewUtils.instance.setVisible(this, visible)
    /**
     * Forwards the delay and action to ViewUtils for this view.
     */
    private fun View.setDebouncedClickListener(delay: Long, action: () -> Unit) =
        ViewUtils.instance.setDebouncedClickListener(this, delay, action)
    private fun Context.showToast(message: String) = ViewUtils.instance.showToast(this, message)


}
