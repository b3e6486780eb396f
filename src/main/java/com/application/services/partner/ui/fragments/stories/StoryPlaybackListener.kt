package com.application.services.partner.ui.fragments.stories

/**
 * Contract for pausing, resuming and advancing story playback.
 */
interface StoryPlaybackListener {
    fun pause()
    fun resume()
    fun next()
}
