package com.application.services.partner.ui.fragments.stories

/** Playback commands sent from the campaigns screen to its story pages. */
enum class StoryNavigation {
    START,
    STOP,
    PAUSED,
    RESUMED,
    NEXT,
    PREVIOUS,
    EXIT
}
