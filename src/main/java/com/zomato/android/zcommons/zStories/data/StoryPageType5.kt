package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

/**
 * Carries the generic type ZStoryType5Data to Gson for a "story_page_type_5" page.
 */
class StoryPageType5 : TypeToken<ZStoryType5Data>()
