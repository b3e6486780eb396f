package com.application.services.partner.menu.home.ui.renderer

import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The tabs header shown above the menu list: its header items and whether the tabs are shown.
 */
data class MenuTabsRendererData(
    val id: String,
    val items: List<ListItem>?,
    val showTabs: Boolean,
) : ListItem, LayoutConfigurable {

    val configHolder = ConfigHolder()

    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfigData
        set(value) {
            configHolder.layoutConfigData = value
        }

    override fun getItemId(): String = id
}
