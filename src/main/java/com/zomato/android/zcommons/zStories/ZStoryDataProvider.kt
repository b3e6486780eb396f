/*
 * Gives indexed access to each story group's data and type data, plus the group count and the
 * active index.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.android.zcommons.zStories.data.ZVibesList

interface ZStoryDataProvider {
    fun getStoryCount(): Int

    fun getStoryData(position: Int): ZStoryPiggybackData

    fun getStoryTypeData(position: Int): ZVibesList

    fun getActiveIndex(): Int
}
