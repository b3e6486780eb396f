/*
 * Holds the data for a list item that shows one image and may carry a click action, plus
 * background and layout settings.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class SimpleImageSnippetData(
    private val id: String? = null,
    val image: ImageData? = null,
    override val clickAction: ClickAction? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData()
) : ListItem, LayoutConfigurable, BackgroundConfigurable, ClickActionProvider {
    /**
     * Unlike the null-only check in RoundImageTagTextData, an empty or whitespace-only id such as
     * " " is treated like null here and replaced by the content-based hashCode.
     */
    fun getId(): String =
        id.takeIf { it.isNullOrBlank().not() } ?: hashCode().toString()
}
