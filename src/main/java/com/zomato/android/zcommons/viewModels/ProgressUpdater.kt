/*
 * While playing, copies the player's position into positionMs and a rounded-up seconds text into
 * timeText once a second. It keeps reposting itself until the view model removes handler
 * callbacks.
 */
package com.zomato.android.zcommons.viewModels

import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils
import kotlin.math.ceil

internal class ProgressUpdater(private val viewModel: AudioPlayerViewModel) : Runnable {

    override fun run() {
        val pos = viewModel.mediaPlayer.let { it.currentPosition } ?: 0 // falls back to zero
        viewModel.positionMs.value = pos
        // Rounds up, so 1200 ms shows as 2 seconds and 0 ms as 0.
        val progress = ceil((pos / 1000.0)).toLong()
        viewModel.timeText.value = TimelineUtils.formatDuration(progress)
        viewModel.handler.postDelayed(this, 1000)
    }
}
