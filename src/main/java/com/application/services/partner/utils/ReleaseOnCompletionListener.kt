/*
 * Releases the player given at construction when playback completes, not the player the callback
 * passes in.
 */
package com.application.services.partner.utils

import android.media.MediaPlayer

class ReleaseOnCompletionListener(private val player: MediaPlayer) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        player.release()
    }
}
