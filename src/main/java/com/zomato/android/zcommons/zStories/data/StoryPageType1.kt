package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

/**
 * Carries the generic type ZStoryType1Data to Gson for a "story_page_type_1" page.
 */
class StoryPageType1 : TypeToken<ZStoryType1Data>()
