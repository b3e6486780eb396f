package com.zomato.android.zcommons.v2_filters.bottomsheet

import com.zomato.ui.atomiclib.data.filters.base.FilterBaseItem

/**
 * + Handles corresponding fragment Interactions with a FilterItem
 * */
class FilterSelectionHandler(
    private val fragment: V2FiltersBottomSheetFragment,
) : (FilterBaseItem) -> Unit {

    /**
     * Triggered when a [FilterBaseItem] is selected
     * */
    override fun invoke(filterBaseItem: FilterBaseItem) {
        // Every selection is forwarded unchanged to the bottom sheet, which updates its own
        // adapter data.
        fragment.updateAdapterData(filterBaseItem)
    }
}
