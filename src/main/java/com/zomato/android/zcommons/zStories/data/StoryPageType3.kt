package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

/**
 * Carries the generic type ZStoryType3Data to Gson for a "story_page_type_3" page.
 */
class StoryPageType3 : TypeToken<ZStoryType3Data>()
