package com.application.services.uikit.video.exoplayer

import androidx.media3.ui.PlayerView

/**
 * A video the screens play in a PlayerView: prepared once, attached to its view, played and
 * released with the screen.
 */
interface Playable {
    /** Loads the media; with [playWhenReady] it starts as soon as it can. */
    fun prepare(playWhenReady: Boolean)

    fun attach(playerView: PlayerView)

    fun attachTo(playerView: PlayerView) = attach(playerView)

    fun setAutoPlay(autoPlay: Boolean)

    fun play()

    fun pause()

    fun release()
}
