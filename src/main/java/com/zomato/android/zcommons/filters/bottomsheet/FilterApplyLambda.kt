/*
 * Serves as the callback that receives the list of disabled filter ids; when invoked, it has the
 * view model gather the selected filter items from the sheet's adapter rows.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import com.zomato.android.zcommons.filters.data.FilterObject

class FilterApplyLambda(
    private val sheet: FiltersBottomSheet,
    private val item: FilterObject.FilterItem,
    items: ArrayList<FilterObject.FilterItem>,
    qFilterVR: Boolean,
) : (List<String>?) -> Unit {
    var filterItems: List<FilterObject.FilterItem>? = null

    override fun invoke(disabledFilters: List<String>?) {
        sheet.viewModel.collectSelectedFilterItems(sheet.adapter?.items)
        item.id
    }
}
