/*
 * Holds one list item made of an image, a title and up to two subtitles, along with its click
 * action, layout and background config, and section count. The secondary constructor fills only
 * the texts and config, so the image stays null and the sizes keep their defaults. getSpanCount
 * and getItemId both derive from the held values.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.decorator.LayoutSectionProvider
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ContainerConfigData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanConfig

/**
 * Both config fields are var, so the item can be given new config after it is built, and that also
 * changes the key from getItemId.
 */
data class ImageTitleSubtitleData(
    val image: ImageData? = null,
    val title: TextData? = null,
    val subTitle: TextData? = null,
    val subTitle2: TextData? = null,
    val imageContainerConfigData: ContainerConfigData = ContainerConfigData(),
    val width: Int = -1,
    val height: Int = -2,
    override val clickAction: ClickAction? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    override val layoutSectionCount: Int? = 1,
) : ListItem, LayoutConfigurable, BackgroundConfigurable, ClickActionProvider, SpanConfig, LayoutSectionProvider {

    /**
     * Three stacked texts (the multi-line text type 8 form): [top], [middle] and [bottom] as title
     * and subtitles, [maxLines] the section count the row spans.
     */
    constructor(
        top: TextData?,
        middle: TextData?,
        bottom: TextData?,
        currentLayoutConfig: LayoutConfigData,
        bgConfig: BgConfigData,
        maxLines: Int,
    ) : this(
        title = top,
        subTitle = middle,
        subTitle2 = bottom,
        layoutConfigData = currentLayoutConfig,
        bgConfigData = bgConfig,
        layoutSectionCount = maxLines,
    )

    /** Items share a row by the section count. */
    override fun getSpanCount(): Int? = layoutSectionCount

    companion object {}

    /**
     * The key is the data class hash over all constructor properties, so two items with equal
     * content share a key, and changing either config var gives a new key.
     */
    override fun getItemId() = hashCode().toString()
}
