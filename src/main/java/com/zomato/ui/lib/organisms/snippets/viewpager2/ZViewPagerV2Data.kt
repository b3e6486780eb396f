/*
 * Holds the data for a paged snippet carousel: its snippet items, layout, corner, indicator and
 * colour options, and auto-scroll settings. The same object also carries changing pager state in
 * its var fields, such as currentPosition, nextPosition, pagerScrollState and isPageVisible. Its
 * gradient, background colour and id are exposed through the interfaces it implements.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.lib.data.GradientProvider
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

/**
 * Because this is a data class, equals, hashCode and copy use every constructor property,
 * including the var ones, so changing currentPosition or bgColor changes equality and hash.
 */
data class ZViewPagerV2Data(
    val items: List<SnippetItem>?,
    val layoutData: LayoutData? = null,
    val shouldShowBottomDotsIndicatorBg: Boolean = false,
    val cornerRadius: Int? = null,
    var currentPosition: Int = 0,
    var nextPosition: Int = 0,
    var enableAutoScroll: Boolean = true,
    val enableSmoothScroll: Boolean = false,
    val autoScrollCancellationViaTouchEnabled: Boolean = false,
    val autoScrollDuration: Double?,
    var pagerScrollState: Int? = null,
    override var isPageVisible: Boolean = false,
    val isCyclic: Boolean? = null,
    val defaultBackgroundColorData: ColorData? = null,
    val defaultGradientColorData: GradientColorData? = null,
    val shouldOverrideBackgroundColorData: Boolean? = null,
    val secondaryClickActions: List<ActionItemData>? = null,
    override var bgColor: ColorData? = null,
    var viewPagerPadding: Int? = null,
    override val id: String? = null,
    val disableCustomCyclicCarousal: Boolean? = null
) :
    BaseSnippetData(),
    ViewPagerItem,
    GradientProvider,
    RvDataMarker,
    VideoAutoPlayable,
    BackgroundColorProvider,
    ScrollDataMarker,
    Identifiable {

    /**
     * Declared in the body, so equals, hashCode, toString and copy leave it out, and a copy starts
     * again at zero.
     */
    var scrollRequestCount: Int = 0

    /**
     * The snippet's id, under which its pager keeps its own sound preference.
     */
    val snippetId: String?
        get() = id

    /**
     * Returns only defaultGradientColorData and never looks at bgColor.
     */
    override fun getGradient(): GradientColorData? = defaultGradientColorData
}
