/*
 * Pauses the progress bar and holds playback by setting the player's playWhenReady to false.
 */
package com.application.services.partner.ui.fragments.stories

class StoriesPauseAction(private val fragment: StoriesFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.binding?.progressBar?.pause()
        fragment.player?.playWhenReady = false
    }
}
