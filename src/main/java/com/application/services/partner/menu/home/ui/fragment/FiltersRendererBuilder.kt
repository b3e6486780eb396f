package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.home.helper.RestaurantMenuDataCuratorImpl
import com.application.services.partner.menu.home.helper.buildImFilters
import com.application.services.partner.menu.home.ui.renderer.FiltersListRVData

/**
 * The menu's filter row: the curator's chips narrowed and sorted ([buildImFilters]: the selected
 * ones and those with a priority). The chips, like the filter button, are enabled on the
 * "tab_all_items" tab only.
 */
internal suspend fun RestaurantMenuFragment.buildRendererSuspend(): FiltersListRVData {
    val isAllItemsTab = viewModel?.selectedTab == "tab_all_items"
    val curator = viewModel?.dataCurator as? RestaurantMenuDataCuratorImpl
    return FiltersListRVData(
        id = "menu_filters",
        filtersList = curator?.buildImFilters(hasRelevance = true, relevance = isAllItemsTab),
        areFiltersEnabled = isAllItemsTab
    )
}
