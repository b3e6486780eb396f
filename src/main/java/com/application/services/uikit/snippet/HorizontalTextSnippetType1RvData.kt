/*
 * Describes one horizontal text row for a list. It has up to four optional titles, a separator
 * flag, an optional click action, layout and background config, and search data. The row is
 * exposed through list, layout, click, background and impression interfaces, so generic list code
 * can read each part without knowing this type. Every field except the id has a default, so
 * callers supply only the id and separator flag.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.ImpressionData2
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.SearchData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Two background configs are kept: rootContainerBgConfigData is a plain read-only field, while
 * only bgConfigData is exposed through BackgroundConfigurable and can be reassigned. The fallback
 * id uses the data class hash over every constructor value, so a row without an id gets a new id
 * whenever any title, flag or config changes.
 */
data class HorizontalTextSnippetType1RvData(
    val id: String?,
    val title1: TextData? = null,
    val title2: TextData? = null,
    val title3: TextData? = null,
    val title4: TextData? = null,
    val shouldShowSeparator: Boolean?,
    val rootContainerBgConfigData: BgConfigData = BgConfigData(),
    override val clickAction: ClickAction? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    override var searchData: SearchData? = null
) : ListItem,
    LayoutConfigurable,
    ClickActionProvider,
    BackgroundConfigurable,
    ImpressionData2
{
    // Falls back to the hash when the id is missing or blank
    override fun getUniqueId(): String
        = id?.takeIf { it.isNotBlank() } ?: hashCode().toString()

    init {
        ConfigHolder()
        BgConfigHolder()

    }
}
