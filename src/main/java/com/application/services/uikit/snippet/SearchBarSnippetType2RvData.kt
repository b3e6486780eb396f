/*
 * Pairs an optional search bar item with an optional list of action buttons as one list item,
 * carrying layout and background config. Either content field may be null.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.snippet.model.SnippetItem
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * @param [searchBarRvData]  SearchBar
 * @param [actionButtons] Action button list
 *
 **/
data class SearchBarSnippetType2RvData(
    val searchBarRvData: SnippetItem?,
    val actionButtons: List<ButtonData>?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
) : ListItem, LayoutConfigurable by ConfigHolder(), BackgroundConfigurable by BgConfigHolder() {
    /**
     * Built from hashCode over all constructor properties. It changes whenever a config var is
     * reassigned, and it matches for items with equal contents.
     */
    val id: String
        get() = hashCode().toString()
}
