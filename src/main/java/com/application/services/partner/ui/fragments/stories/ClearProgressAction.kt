package com.application.services.partner.ui.fragments.stories

/**
 * Calls next on the progress bar; a no-op once binding is null.
 */
class ClearProgressAction(private val fragment: StoriesFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding?.progressBar?.next()
    }
}
