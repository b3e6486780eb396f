/*
 * Mirror of the pause action: resumes the progress bar and sets playWhenReady back to true.
 */
package com.application.services.partner.ui.fragments.stories

class StoriesResumeAction(private val fragment: StoriesFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.binding?.progressBar?.resume()
        fragment.player?.playWhenReady = true
    }
}
