/*
 * Handles the end of a clip. It stops the progress ticker, shows the full length in the label and
 * rewinds the player to the start. It then returns the state to idle and emits a STOP analytics
 * event carrying the file path.
 */
package com.zomato.chatsdk.chatuikit.snippets.interaction

import android.media.MediaPlayer
import com.zomato.chatsdk.chatuikit.helpers.formatSecondsClock

class AudioCompletionListener(
    private val viewModel: AudioViewModel, private val filePath: String
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer?) {
        viewModel.handler.removeCallbacksAndMessages(null)

        val totalDuration = viewModel.duration.value ?: 0
        viewModel.timeLabel.value = totalDuration.toLong().formatSecondsClock()

        viewModel.mediaPlayer.seekTo(AudioViewModel.UNSET)
        viewModel.playbackPosition.value = AudioViewModel.UNSET
        viewModel.playbackState.value = -1

        viewModel.analyticsEvents.value = Pair(
            "AUDIO_EVENT_STOP",
            hashMapOf(Pair("file_path", filePath))
        )
    }

}
