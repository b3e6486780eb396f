/*
 * Runs once a second on the view model's handler, reposting itself, to push playback progress and
 * timer text.
 */
package com.application.services.partner.screens.locationaudio

import kotlin.math.ceil

class ProgressTicker(
    private val viewModel: AudioPlayerViewModel,
    private val amountPerSecond: Long
) : Runnable {
    override fun run() {
        // event ProgressTicker that occurs every 1 second and provides player position
        val millis = (ceil((viewModel.mediaPlayer.currentPosition / 1000.0))).toLong() + 1
        viewModel.mutableProgress.value = (amountPerSecond * millis).toInt()
        viewModel.mutableTimerText.value = kotlin.jvm.internal.SharedKitHelpers.formatMinutesSeconds(millis)
        viewModel.handler.postDelayed(this, 1000)
    }
}
