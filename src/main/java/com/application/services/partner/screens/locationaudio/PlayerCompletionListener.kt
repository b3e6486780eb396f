/*
 * Resets a player view model when playback ends, choosing by type: 0 means this package's
 * AudioPlayerViewModel, anything else the commons one. Both branches clear pending ticks, show the
 * full duration, zero the progress and set playback state to -1.
 */
package com.application.services.partner.screens.locationaudio

import android.media.MediaPlayer
import androidx.lifecycle.ViewModel
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils
import kotlin.math.ceil

class PlayerCompletionListener(private val viewModel: ViewModel, private val type: Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer?) {
        // completion listener - handles the player state when completed
        when (type) {
            0 -> {
                val viewModel = viewModel as AudioPlayerViewModel
                val duration = viewModel.mediaPlayer.duration
                // Stops the once-per-second ProgressTicker loop, which otherwise keeps reposting
                // itself on this handler.
                viewModel.handler.removeCallbacksAndMessages(null)
                // MediaPlayer gives -1 when no duration is known; the timer text is then left as
                // it was.
                if (duration != -1) {
                    viewModel.mutableTimerText.value =
                        kotlin.jvm.internal.SharedKitHelpers.formatMinutesSeconds(ceil((duration / 1000.0)).toLong())
                }
                viewModel.mutableProgress.value = 0
                viewModel.mutablePlaybackState.value = -1
            }
            else -> {
                val viewModel = viewModel as com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
                val duration = viewModel.mediaPlayer.duration
                viewModel.handler.removeCallbacksAndMessages(null)
                if (duration != -1) {
                    viewModel.timeText.value =
                        TimelineUtils.formatDuration(ceil((duration / 1000.0)).toLong())
                }
                viewModel.positionMs.value = 0
                viewModel.playbackState.value = -1
            }
        }
    }
}
