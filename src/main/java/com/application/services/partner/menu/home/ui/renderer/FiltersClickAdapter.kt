/*
 * Forwards taps on filter items to the interaction menu of the filters view as filter changes.
 */
package com.application.services.partner.menu.home.ui.renderer

import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class FiltersClickAdapter(
    private val filtersVr: FiltersVR
) : ItemActionListener {

    override fun onItemClicked(item: ListItem?, position: Int) {
        // Items that are not FilterRVData are ignored, and so is the call when
        // filterInteractionMenu is null.
        if (item is FilterRVData) {
            filtersVr.filterInteractionMenu?.onFilterChanged(item, false)
        }
    }

    /**
     * Value changes are not handled.
     */
    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {
    }
}
