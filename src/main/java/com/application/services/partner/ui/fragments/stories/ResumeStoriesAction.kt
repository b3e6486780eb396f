package com.application.services.partner.ui.fragments.stories

/**
 * Publishes StoryNavigation.RESUMED through navigationEvents, the counterpart of what
 * PauseStoriesAction publishes.
 */
class ResumeStoriesAction(private val fragment: StoriesFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigationEvents.setValue(StoryNavigation.RESUMED)
    }
}
