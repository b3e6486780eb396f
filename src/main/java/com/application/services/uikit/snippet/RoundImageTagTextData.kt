/*
 * Holds the data for a list item with a round image, an optional overlay image and several
 * optional text slots. The image container and the whole item each get their own background and
 * layout settings. The item supplies a stable id and tells the list how many spans it takes.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanConfig

data class RoundImageTagTextData(
    private val id: String? = null,
    val image: ImageData? = null,
    val overlayImage: ImageData? = null,
    val tag: TextData? = null,
    val title: TextData? = null,
    val subtitle1: TextData? = null,
    val topLeftTag: TextData? = null,
    val imageContainerBgConfigData: BgConfigData = BgConfigData(),
    val imageContainerLayoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val layoutSectionCount: Int? = 1,
    override val clickAction: ClickAction? = null,
) : ListItem, BackgroundConfigurable, LayoutConfigurable, SpanConfig, ClickActionProvider {
    /**
     * A null id falls back to the data-class hashCode over every constructor property, so items
     * with equal content share an id and editing any field changes it.
     */
    fun getId(): String = id ?: hashCode().toString()

    /**
     * Passed through unchanged: 1 by default, or null when the caller sets it so.
     */
    override fun getSpanCount(): Int? = layoutSectionCount

    companion object
}
