package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A horizontal row of filter chips, optionally led by a title, drawn by [FiltersRowVR]. [listId]
 * names the row in its list; [forceUpdateRV] marks a row whose chips must be redrawn even when they
 * compare equal (selection changes).
 */
data class FiltersRowData(
    val items: List<Any>,
    val listId: String,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    val forceUpdateRV: Boolean = false
) : ListItem, LayoutConfigurable, BackgroundConfigurable {

    /** The entries of the row that the nested list can draw. */
    val filters: List<ListItem>
        get() = items.filterIsInstance<ListItem>()

    override fun getStableId(): String = listId
}
