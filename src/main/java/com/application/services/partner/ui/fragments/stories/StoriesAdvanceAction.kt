/*
 * Callback that forwards to StoriesFragment.advanceStory for the fragment it was built with.
 */
package com.application.services.partner.ui.fragments.stories

class StoriesAdvanceAction(private val fragment: StoriesFragment) : Function0<Unit> {
    override fun invoke() {
        StoriesFragment.advanceStory(fragment)
    }
}
