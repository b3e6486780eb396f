/*
 * Fills a player view model once MediaPlayer has prepared its source, choosing the class by type
 * as the completion listener does: 0 for this package's, any other value the commons one. It sets
 * zero progress, the total duration in milliseconds and its rounded-up time text, then the ready
 * flag.
 */
package com.application.services.partner.screens.locationaudio

import android.media.MediaPlayer
import androidx.lifecycle.ViewModel
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils
import kotlin.math.ceil

class PlayerPreparedListener(private val viewModel: ViewModel, private val type: Int) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer?) {
        // event listener from Media Player
        when (type) {
            0 -> {
                val viewModel = viewModel as AudioPlayerViewModel
                val duration = viewModel.mediaPlayer.duration
                // A -1 duration means none is known; nothing is set and the ready flag keeps its
                // old value.
                if (duration != -1) {
                    viewModel.mutableProgress.value = 0
                    viewModel.mutableTimerSeconds.value = duration
                    // Milliseconds round up to whole seconds: 61,200 ms becomes 62.
                    viewModel.mutableTimerText.value =
                        kotlin.jvm.internal.SharedKitHelpers.formatMinutesSeconds(ceil((duration / 1000.0)).toLong())
                    viewModel.isPrepared = true
                }
            }
            else -> {
                val viewModel = viewModel as com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
                val duration = viewModel.mediaPlayer.duration
                if (duration != -1) {
                    viewModel.positionMs.value = 0
                    viewModel.seekEvent.value = duration
                    viewModel.timeText.value =
                        TimelineUtils.formatDuration(ceil((duration / 1000.0)).toLong())
                    viewModel.canPlay = true
                }
            }
        }
    }
}
