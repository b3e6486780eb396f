package com.application.services.partner.ui.fragments.stories

/** What the last story state change moved: the campaign (pager page) or the story within it. */
enum class StoryUiType {
    TYPE_CAMPAIGN,
    TYPE_STORY
}
