package com.application.services.uikit.utils

import android.os.CountDownTimer
import android.widget.ProgressBar
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Fills a header's progress bar (0..100) over [durationInMillis]; when the time is up the bar is
 * full and the listener gets the progress data as the clicked item, so its click action runs.
 */
class ProgressCountdownTimer(
    private val progressData: ProgressData,
    private val progressBar: ProgressBar,
    private val listener: ItemActionListener?,
    private val durationInMillis: Long,
) : CountDownTimer(durationInMillis, TICK_MILLIS) {

    override fun onTick(millisUntilFinished: Long) {
        if (durationInMillis <= 0L) return
        progressBar.progress = (((durationInMillis - millisUntilFinished) * 100) / durationInMillis).toInt()
    }

    override fun onFinish() {
        progressBar.progress = 100
        listener?.onItemClicked(progressData, -1)
    }

    private companion object {
        const val TICK_MILLIS = 50L
    }
}
