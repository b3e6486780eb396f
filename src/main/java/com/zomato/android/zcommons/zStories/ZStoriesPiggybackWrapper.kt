/*
 * Serializable bundle of story piggyback data, a starting index that defaults to zero, and an
 * optional orientation.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import java.io.Serializable

internal data class ZStoriesPiggybackWrapper(
    val storiesData: List<ZStoryPiggybackData>,
    val currentIndex: Int = 0,
    val orientation: String? = null
) : Serializable
