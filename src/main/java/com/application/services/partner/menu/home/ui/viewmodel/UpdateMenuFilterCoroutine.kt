/*
 * Emits a scroll event that pairs a filters row index with the position of the filter whose value
 * equals filterKey.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import com.application.services.partner.menu.home.ui.renderer.FiltersListRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

internal fun RestaurantMenuViewModel.UpdateMenuFilterCoroutine(index: Int, item: ListItem, filterKey: String) {
    // indexOfFirst gives -1 when no filter matches, and -2 appears only when filtersList is null.
    // The cast throws for any other item type.
    scrollEvent.value = Pair(
        index,
        (item as FiltersListRVData)
            .filtersList
            ?.indexOfFirst { it.value == filterKey }
            ?: -2
    )
}
