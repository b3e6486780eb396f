package com.application.services.partner.menu.home.ui.viewmodel

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.home.ui.renderer.FiltersListRVData
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.snippet.FilterRVData

suspend fun RestaurantMenuViewModel.filterSelected(data: FilterRVData, isSelected: Boolean) {
    // Re-selecting the filter that is already active changes no state and sends no analytics; the
    // menu is only searched again.
    if (data.categoryName == activeFilter?.categoryName && isSelected) {
        searchMenu(searchQuery)
        return
    }
    val items = filtersLiveData.value.orEmpty()
    for (option in items) {
        // Only the tapped option toggles; every other option is cleared, so at most one filter
        // stays selected. data.isSelected takes the toggled value.
        option.isSelected = if (option.categoryName == data.categoryName) {
            data.isSelected = !option.isSelected
            data.isSelected
        } else {
            false
        }
    }
    // The filter row in the shown list gets the updated chip list so the chips redraw; if no such
    // row exists, nothing is updated.
    val recyclerData =
        itemsLiveData.value?.data?.find { it is FiltersListRVData } as FiltersListRVData?
    recyclerData?.filtersList = filtersLiveData.value
    // A deselect clears activeFilter, so the next search runs unfiltered.
    activeFilter = if (data.isSelected) data else null
    AnalyticsEvent(
        "menu_filter_selected",
        arrayOf(
            "menu_screen",
            PartnerSettings.getResId(),
            data.categoryName,
            data.isSelected.toString()
        )
    ).send()
    searchMenu(searchQuery)
}

/** A filter chip's key ([FilterRVData.value]) and selection, under the names this step reads. */
private val FilterRVData.categoryName: String? get() = value
private var FilterRVData.isSelected: Boolean
    get() = selected
    set(isSelected) {
        selected = isSelected
    }
