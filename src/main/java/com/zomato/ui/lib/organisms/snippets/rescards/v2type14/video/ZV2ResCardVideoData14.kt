/*
 * Item data for the video variant of the type-14 restaurant card. It carries only an optional
 * NetworkVideoData, and each content getter it overrides from ZV2ResCardData14 returns null;
 * bgColor and spanLayoutConfig are the settable properties, both starting null. autoPlay is
 * derived from the video's detail config and is true only when autoplay equals 1. A missing
 * videoData or config, or any other value such as 0, gives false. The renderer selects items of
 * this class by its class token.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.ZV2ResCardData14
import java.io.Serializable

class ZV2ResCardVideoData14(
val videoData: NetworkVideoData? = null
) : ZV2ResCardData14(), Serializable {
override var bgColor: ColorData? = null

override var spanLayoutConfig: SpanLayoutConfig? = null

/**
 * Every item gets its own default LayoutConfigData, since it is not a constructor parameter.
 */
val layoutConfigData: LayoutConfigData = LayoutConfigData()

// The video card carries no static card content; everything below is empty.
override val isSelected: Boolean?
get() = null

override val subtitle: TextData2?
get() = null

override val isEnabled: Boolean?
get() = null

override val image: ImageData2?
get() = null

override val description: TextData2?
get() = null

override val borderColor: ColorData?
get() = null

override val imageData: ImageData2?
get() = null

override val secondaryClickActions: List<ActionItemData>?
get() = null

override val title: TextData2?
get() = null

override val ratingItems: List<RatingSnippetItemData>?
get() = null

override val primaryToggle: ToggleButtonData?
get() = null

/**
 * [videoData] under the name the video card reads.
 */
val networkVideoData: NetworkVideoData?
get() = videoData

/**
 * Whether the server asks this video to play by itself (detail config autoplay 1).
 */
val autoPlay: Boolean
get() = videoData?.detailConfig?.autoplay == 1
}
