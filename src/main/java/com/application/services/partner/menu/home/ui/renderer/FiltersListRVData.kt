/*
 * List item that holds the filter entries for the filters row and hands its layout config to a
 * ConfigHolder it owns.
 */
package com.application.services.partner.menu.home.ui.renderer

import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class FiltersListRVData(
    val id: String?,
    var filtersList: List<FilterRVData>?,
    val areFiltersEnabled: Boolean = true,
) : ListItem, LayoutConfigurable {

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, and a copied item gets
     * a new ConfigHolder.
     */
    val configHolder = ConfigHolder()

    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfig
        set(value) {
            configHolder.layoutConfig = value
        }

    /**
     * A null id gives the string "null".
     */
    override fun getUniqueId(): String = id.toString()
}
