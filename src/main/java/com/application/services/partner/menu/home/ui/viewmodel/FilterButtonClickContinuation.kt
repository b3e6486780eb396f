/*
 * Opens the filter selector by posting a bottom sheet to fragmentNavigation. The sheet's title and
 * confirm label come from string resources, and its filter list comes from dataCurator.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import com.application.services.partner.R
import com.application.services.partner.ui.fragments.FilterScreenData
import com.application.services.partner.ui.fragments.FilterSelectorBottomSheet
import com.application.services.uikit.utils.AppContextHolder

suspend fun RestaurantMenuViewModel.filterButtonClick() {
    // postValue may be called from any thread, and if several values are posted before the main
    // thread handles them, only the last one is delivered.
    fragmentNavigation.postValue(
        FilterSelectorBottomSheet.newInstance(
            FilterScreenData(
                AppContextHolder.mContext.resources.getString(R.string.filters),
                AppContextHolder.mContext.resources.getString(R.string.confirm),
                dataCurator.fetchFilterList(false, true)
            ),
            false,
            true,
            null
        )
    )
}
