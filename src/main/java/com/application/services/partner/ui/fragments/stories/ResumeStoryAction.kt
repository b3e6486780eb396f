package com.application.services.partner.ui.fragments.stories

/**
 * Resumes the progress bar and lets the player play when ready, undoing PauseStoryAction.
 */
class ResumeStoryAction(private val fragment: StoriesFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding?.progressBar?.resume()
        fragment.player?.playWhenReady = true
    }
}
