/*
 * When playback completes, resets the stored player rather than the one passed to the callback.
 */
package com.application.services.partner.utils

import android.media.MediaPlayer

class MediaPlayerResetListener(
    private val player: MediaPlayer,
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        player.reset()
    }
}
