/*
 * Each tick passes the remaining millis to updateTimerText, then sets the bar to the elapsed share
 * of the start-to-expiry span as a percentage.
 */
package com.application.services.uikit.customviews

import android.widget.ProgressBar

/**
 * Tick callback that refreshes the timer text and the progress bar of a [ProgressButton].
 */
class ProgressUpdateAction(
    private val button: ProgressButton,
    private val data: ProgressButtonData,
    private val properties: ProgressButtonData.StateProperties
) : Function1<Long, Unit> {
    override fun invoke(millisUntilFinished: Long) {
    button.updateTimerText(millisUntilFinished, data, properties)
    val now = System.currentTimeMillis()
    val start = properties.timerStartAt ?: now
    val end = properties.expiryAt ?: now
    val duration = end - start
    // A missing start or end makes the duration 0, which gives 0. Start 1000, end 5000 and now
    // 3000 give 50.
    val progress =
        if (duration > 0) ((now - start).toDouble() / duration * 100) else 0.0
    (button.binding?.incrementView as ProgressBar?)?.progress = progress.toInt()
    }
}
