package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

/**
 * Carries the generic type ZStoryType2Data to Gson for a "story_page_type_2" page.
 */
class StoryPageType2 : TypeToken<ZStoryType2Data>()
