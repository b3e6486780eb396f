/*
 * A list item for a placeholder snippet, carrying a list of placeholder states, a group id, an
 * optional click action and layout and background config.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class PlaceholderSnippetType1RvData(
    val id: String? = null,
    val placeholderStates: List<PlaceholderItem>? = null,
    val placeholderGroupId: String? = null,
    override val clickAction: ClickAction? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData()
) : ListItem, LayoutConfigurable, ClickActionProvider, BackgroundConfigurable {

    /**
     * A null or blank id falls back to hashCode, which a data class derives from its constructor
     * properties. Two items with equal fields therefore share an id, and changing any field
     * changes the id.
     */
    override fun getStableId(): String
        = id?.takeIf { it.isNotBlank() }
            ?: hashCode().toString()

    /**
     * Body properties stay outside equals, hashCode and copy, so a copy gets fresh holders.
     */
    val configHolder = ConfigHolder()
    val bgConfigHolder = BgConfigHolder()
}
