package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

/**
 * Carries the generic type ZStoryType4Data to Gson for a "story_page_type_4" page.
 */
class StoryPageType4 : TypeToken<ZStoryType4Data>()
