/*
 * Holds the settings for one row of tag buttons: the tag items, a background colour and optional
 * button size, text, gravity, spacing and line-limit values that TagLayoutView reads in setData.
 * Any value left null is replaced in the view by a fixed fallback, such as two lines, centre
 * gravity or the regular text style.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * The two flowLayout spacing fields hold dimension resource ids, which the view turns into pixel
 * offsets, and buttonDimension is passed to every tag button as it stands.
 */
data class TagLayoutDataType1(
    val data: List<TagLayoutItemDataType1>? = null,
    override var bgColor: ColorData? = null,
    override val id: String? = null,
    private val spacingConfiguration: Spacing? = null,
    val buttonDimension: Int = 2,
    val buttonTextSize: Int? = null,
    val buttonTextAppearance: Int? = null,
    val buttonGravity: Int? = null,
    val flowLayoutVerticalSpacing: Int? = null,
    val flowLayoutHorizontalSpacing: Int? = null,
    val flowLayoutConfigData: LayoutConfigData? = null,
    val flowLayoutMaxLines: Int? = null
) : BaseTrackingData(), SnippetItem, BackgroundColorProvider, Identifiable, SpacingWrapper {
    /**
     * Exposes the private spacing value through SpacingWrapper.
     */
    override fun getSpacingData() = spacingConfiguration
}
