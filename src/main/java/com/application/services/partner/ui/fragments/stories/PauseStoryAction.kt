package com.application.services.partner.ui.fragments.stories

/**
 * Freezes the progress bar and stops the player from playing until resumed.
 */
class PauseStoryAction(private val fragment: StoriesFragment) : () -> Unit {

    override fun invoke() {
        fragment.binding?.progressBar?.pause()
        fragment.player?.playWhenReady = false
    }
}
