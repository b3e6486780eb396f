package com.application.services.partner.ui.fragments.stories

/**
 * Calls previous on the progress bar; a no-op once binding is gone.
 */
class ProgressRestartAction(private val fragment: StoriesFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding?.progressBar?.previous()
    }
}
