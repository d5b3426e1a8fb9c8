/*
 * Decides what one back press does in the PDF viewer by checking cases in a fixed order, so each
 * press acts only on the first state that matches. Any active dialog is dismissed first. Then
 * search mode, ink mode or a text selection is exited. If none of these apply, unsaved changes
 * bring up the save dialog, and a document without changes is left either after an interstitial ad
 * or by finishing the task.
 */
package com.artifex.mupdfdemo

import app.pdf.util.ActiveDialogHolder
import app.ads.interstitial.InterstitialHelper
import com.pdfviewer.pdfreader.eagle.apps.R

fun handleBackPress(mActivity: MuPDFActivity, pageView: MuPDFPageView?, hasChanges: Boolean) {
    try {
        if (!mActivity.isFinishing && !mActivity.isDestroyed) {
            ActiveDialogHolder.activeDialog?.dismiss()
        }
    } catch (e: Exception) {
    }
    if (mActivity.mTopBarMode === MuPDFActivity.TopBarMode.Search) {
        mActivity.searchModeOff()
    } else if (mActivity.mAcceptMode === MuPDFActivity.AcceptMode.Ink) {
        mActivity.freeEditingToDefault(false)
        mActivity.mAcceptMode = MuPDFActivity.AcceptMode.NOTHING
    } else if (pageView != null && pageView.isSelectedText()) {
        val window = pageView.popupWindow
        window?.dismiss()
        mActivity.mTopBarMode = MuPDFActivity.TopBarMode.Annot
        mActivity.mDocView!!.setMode(MuPDFReaderView.Mode.Viewing)
        val pageView2 = mActivity.mDocView!!.displayedView as MuPDFView?
        pageView2?.deselectText()
        mActivity.canShowHideSlider(true)
    } else if (mActivity.core != null && hasChanges) {
        mActivity.showSaveDialog()
    } else if (!hasChanges) {
        if (mActivity.intent.hasExtra("openFrom")) {
            InterstitialHelper.showInterstitial(
                mActivity,
                mActivity.getString(R.string.doc_Ad_id_high),
                onComplete = BackPressAnalyticsCallback(mActivity)
            )
        } else {
            // With goToMainActivity false, the task is removed instead of routing through an ad to
            // the main activity.
            if (mActivity.goToMainActivity) {
                mActivity.showInterstitialAd(GoToMainCallback(mActivity))
            } else {
                mActivity.finishAndRemoveTask()
            }
        }
    }
}
