/*
 * Confirm action of the save dialog. It closes the dialog and shows an interstitial. Afterwards it
 * finishes the viewer when opened with an openFrom extra, otherwise it opens the main activity.
 */
package com.artifex.mupdfdemo

import android.app.AlertDialog
import app.ads.interstitial.InterstitialHelper
import com.pdfviewer.pdfreader.eagle.apps.R

class SaveDialogConfirm(
    private val dialog: AlertDialog,
    private val activity: MuPDFActivity,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        if (activity.intent.hasExtra("openFrom")) {
            InterstitialHelper.showInterstitial(
                activity,
                activity.getString(R.string.doc_Ad_id_high),
                onComplete = SaveDialogFinish(activity)
            )
        } else {
            activity.showInterstitialAd(
                SaveDialogOpenMain(activity)
            )
        }
    }
}
