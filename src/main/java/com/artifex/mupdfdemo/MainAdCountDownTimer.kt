/*
 * Counts down the given time in one-second ticks that only log. When it finishes, it dismisses the
 * loading dialog, cancels the activity's timer and clears canShowAd.
 */
package com.artifex.mupdfdemo

import android.os.CountDownTimer
import android.util.Log
import app.pdf.util.LoadingDialogs.dismissLoading

class MainAdCountDownTimer(time: Long, private val activity: MuPDFActivity) :
    CountDownTimer(time, 1000) {

    override fun onFinish() {
        dismissLoading(activity)
        Log.i("MainAdCountDownTimer", "onFinish: ")
        activity.timer?.cancel()
        activity.canShowAd = false

    }

    override fun onTick(millisUntilFinished: Long) {
        Log.i("MainAdCountDownTimer", "onFinish: " + millisUntilFinished)

    }

}
