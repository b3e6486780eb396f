/*
 * Filter row keyed by its name and selection.
 */
package com.application.services.partner.menu.home.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class FilterRVData2(
    filterId: Int, val filterName: String,
    var isFilterSelected: Boolean? = false,
    quickFilterCount: Int? = 0,
    quickFilterLabel: String? = null,
) : ListItem {
    /**
     * E.g. "Veg" selected gives "Vegtrue", null gives "Vegnull"; toggling changes the id.
     */
    override fun getItemId(): String {
        return filterName + isFilterSelected
    }
}
