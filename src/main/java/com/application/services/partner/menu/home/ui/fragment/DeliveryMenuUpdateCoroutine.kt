/*
 * Pushes one delivery menu item into the shared view model's pair and variants LiveData, then
 * refreshes options with the delivery category items.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.home.helper.OrderType
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData

suspend inline fun RestaurantMenuFragment.deliveryMenuUpdateCoroutine(item: MenuCategoryRVData) {
    // Each assignment sets the value directly and is skipped whole when sharedViewModel is null.
    sharedViewModel?.pairLiveData?.value = null to listOf(item)
    sharedViewModel?.variantsLiveData?.value = listOf(item)
    // Set to null when the menu view model is missing
    sharedViewModel?.optionsLiveData?.value = viewModel?.getCategoryItems(OrderType.DELIVERY)
}
