package com.application.services.partner.menu.home.helper

import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The rows of [list] the menu shows for [searchQuery] and [activeFilter] ([filterItems]); without an
 * active filter only the query narrows the items. The rows are always taken from the full [list], so a
 * shortened query ([shouldResetSearchRv], a backspace) widens the result again.
 */
suspend fun RestaurantMenuDataCurator.getDisplayAbleViewModel(
    list: List<ListItem>,
    searchQuery: String,
    activeFilter: FilterRVData?,
    shouldResetSearchRv: Boolean,
): List<ListItem> = filterItems(
    list.toList(),
    searchQuery,
    activeFilter ?: FilterRVData(selected = false, value = null, openPriority = 0),
    true
)
