/*
 * Carries the snippet's payload: the columns of items plus background, spacing and scroll
 * settings. BackgroundColorProvider and SpacingWrapper expose these to shared UI code, and
 * StaggeredRvType1View reads listItems and scrollToPos.
 */
package com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper

data class StaggeredRvDataType1(
    val listItems: List<List<SnippetItem>>?,
    override var bgColor: ColorData? = null,
    val spacingConfiguration: Spacing? = null,
    val repeatItems: Int = 0,
    val scrollSpeedRatio: Float? = null,
    val maxScrollOffset: Int? = null,
    val scrollToPos: Int? = null,
    val scrollOffset: Int = 0
) : SnippetItem, BackgroundColorProvider, SpacingWrapper {
    /**
     * The spacing reported to SpacingWrapper callers is spacingConfiguration, which is null unless
     * it was set.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
