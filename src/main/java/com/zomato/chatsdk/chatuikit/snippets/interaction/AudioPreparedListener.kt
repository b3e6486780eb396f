/*
 * Runs once the player finishes async preparation. It copies the player's length into the view
 * model, resets position and state to idle, and starts playback when autoplay was requested and
 * the player is not already playing.
 */
package com.zomato.chatsdk.chatuikit.snippets.interaction

import android.media.MediaPlayer
import com.zomato.chatsdk.chatuikit.helpers.formatSecondsClock

class AudioPreparedListener(
    private val viewModel: AudioViewModel, private val shouldAutoPlay: Boolean
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {
        viewModel.mediaPlayer.apply {
            val totalDuration = duration
            // MediaPlayer reports -1 when no duration is available; in that case nothing is
            // updated and autoplay does not happen.
            if (totalDuration != -1) {
                viewModel.playbackPosition.value = AudioViewModel.UNSET
                viewModel.duration.value = totalDuration
                viewModel.timeLabel.value = totalDuration.toLong().formatSecondsClock()
                viewModel.playbackState.value = -1
                if (shouldAutoPlay && !isPlaying) {
                    viewModel.startPlayback()
                }
            }
        }
    }

}
