package com.application.services.partner.ui.fragments.stories

/**
 * Publishes StoryNavigation.PAUSED through the shared view model's navigationEvents for observers
 * to act on.
 */
class PauseStoriesAction(private val fragment: StoriesFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigationEvents.setValue(StoryNavigation.PAUSED)
    }
}
