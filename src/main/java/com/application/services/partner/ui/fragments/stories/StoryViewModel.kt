package com.application.services.partner.ui.fragments.stories

/** The single story page's view model under the name its fragment and the factory use. */
typealias StoryViewModel = SingleStoryViewModel
