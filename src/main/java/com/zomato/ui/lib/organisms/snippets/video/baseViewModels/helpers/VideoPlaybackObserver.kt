package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException

/**
 * Listens to the player and to the playback steps the video view model takes.
 */
interface VideoPlaybackObserver : Player.Listener {
    fun onPlaybackActiveChanged(isBuffering: Boolean)

    fun setProgressVisible(isProgressShown: Boolean)

    fun onReplayAvailabilityChanged(isReplayAvailable: Boolean)

    /**
     * True when the error was handled here.
     */
    fun onExoPlaybackError(error: ExoPlaybackException): Boolean

    fun videoPlaybackEnded()

    fun onPlaybackChanged()

    fun onPlayStarted()

    fun onPlayResumed()

    fun onPauseStarted()

    fun onPauseRequested()

    /**
     * Adds this observer to the player's listeners; null when there is no player yet.
     */
    fun registerPlayerListener(): Unit?

    fun startObservingPreferences()

    fun stopObservingPreferences()
}
