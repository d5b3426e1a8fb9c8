/*
 * Links the reader view's gesture and navigation callbacks to the hosting MuPDFActivity's toolbar
 * and slider state. Motion hides the buttons, and taps toggle full screen after a short delay.
 * Annotation hits step mTopBarMode between Annot and Delete. Page changes resync both page
 * sliders.
 */
package com.artifex.mupdfdemo

import android.os.Handler
import app.pdf.util.AppUtils

class MuPDFActivityReaderView(private val activity: MuPDFActivity) :
    MuPDFReaderView(activity) {

    override fun onDocMotion() {
        activity.hideButtons()
    }

    override fun onHit(item: Hit) {
        when (activity.mTopBarMode) {
            // In Annot mode, only a hit on an annotation shows the buttons and switches to Delete;
            // other hits change nothing.
            MuPDFActivity.TopBarMode.Annot -> if (item === Hit.Annotation) {
                activity.showButtons()
                activity.mTopBarMode = MuPDFActivity.TopBarMode.Delete
            }

            // Any hit while in Delete mode returns to Annot, whatever was hit.
            MuPDFActivity.TopBarMode.Delete -> activity.mTopBarMode = MuPDFActivity.TopBarMode.Annot
            else -> {
                // Not in annotation editing mode, but the pageview will
                // still select and highlight hit annotations, so
                // deselect just in case.
                val pageView = activity.mDocView?.displayedView as MuPDFView?
                pageView?.deselectAnnotation()
            }
        }
    }

    override fun onMoveToChild(i: Int) {
        if (activity.core == null) return
        activity.updatePageNumView(i)
        // The slider range is scaled by mPageSliderRes. For example, with 10 pages and a
        // resolution of 20, the max is 180 and page index 3 sits at 60.
        activity.binding.pageSeekBar.setMaxValue(activity.mPageSliderRes * (activity.core!!.countPages() - 1))
        activity.binding.pageSeekBar.setCurrentValue(activity.mPageSliderRes * i)
        activity.binding.pageSeekBarSecondary.setMaxValue(activity.mPageSliderRes * (activity.core!!.countPages() - 1))
        activity.binding.pageSeekBarSecondary.setCurrentValue(activity.mPageSliderRes * i)
        // The sliders are updated before the base class handles the page move.
        super.onMoveToChild(i)
    }

    override fun onTapMainDocArea() {
        val uiHandler = Handler(activity.mainLooper)
        // Handling is deferred by 100 ms on the main looper rather than run inline.
        uiHandler.postDelayed({ tapMainDocArea(activity) }, 100)
    }

    companion object {
        fun tapMainDocArea(activity: MuPDFActivity) {
            // While isRefreshing is set, a tap only clears the flag and leaves full screen and
            // buttons unchanged.
            if (!AppUtils.isRefreshing) {
                activity.toggleFullScreen()

                if (!activity.mButtonsVisible) {
                    activity.showButtons()
                } else {
                    // Visible buttons are hidden only in Main mode, so other toolbar modes keep
                    // them on screen.
                    if (activity.mTopBarMode === MuPDFActivity.TopBarMode.Main) activity.hideButtons()
                }
            } else {
                AppUtils.isRefreshing = false
            }
        }
    }
}
