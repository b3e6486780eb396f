/*
 * Starts the stored player once preparation finishes, ignoring the player passed to the callback.
 */
package com.application.services.partner.utils

import android.media.MediaPlayer

class MediaPlayerStartListener(
    private val player: MediaPlayer,
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        player.start()
    }
}
