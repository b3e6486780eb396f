/*
 * Carries one story group's parent id, its stories and display options. It is Serializable, so it
 * can be put into a Bundle or Intent extras.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoriesNetworkData
import com.zomato.android.zcommons.zStories.data.ZVibesTopContainer
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import java.io.Serializable

/**
 * Only parentStoryId, stories and shouldShowAnimationSettings have no defaults. activeIndex
 * defaults to 0 but is nullable, so readers must handle null.
 */
data class ZStoryTypePiggybackData(
    val parentStoryId:String,
    val stories: List<ZStoriesNetworkData>?,
    val disableAutoDismiss: Boolean = false,
    val progressBgColor: ColorData? = null,
    val progressColor: ColorData? = null,
    val activeIndex: Int? = 0,
    val trackingDataProvider: UiTrackingData? = null,
    val shouldShowAnimationSettings : Boolean?,
    val topContainer:ZVibesTopContainer? = null,
    val shouldUseCommonStory: Boolean? = null
) : Serializable
