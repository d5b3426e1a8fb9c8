/*
 * Waits out the given time with silent ticks. It then empties the ad container, shows the
 * collapsible loading view and asks the activity to load a banner with true.
 */
package com.artifex.mupdfdemo

import android.os.CountDownTimer
import android.view.View

class NativeAdCountDownTimer(time: Long, private val activity: MuPDFActivity) :
    CountDownTimer(time, 1000) {

    override fun onFinish() {
        cancel()
        activity.binding.adContainer.removeAllViews()
        activity.binding.loadingAdCollapsable.visibility = View.VISIBLE
        activity.loadBanner(true)
    }

    override fun onTick(millisUntilFinished: Long) {
    }

}
