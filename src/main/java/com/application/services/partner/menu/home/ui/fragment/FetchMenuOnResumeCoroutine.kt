/*
 * Reloads the restaurant menu: forceFetch clears the active filter, and notify clears the search
 * query and starts an AUTO_REFRESH fetch for the shared order type.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.ui.viewmodels.LoadState

private fun RestaurantMenuFragment.fetchMenuOnResume(forceFetch: Boolean, notify: Boolean) {
    if (forceFetch) menuViewModel?.activeFilter = null
    if (notify) {
        this.menuViewModel?.searchQuery = ""
        menuViewModel?.fetchRestaurantMenu(
            requireContext(), LoadState.AUTO_REFRESH, menuViewModel?.getOrderType(
                sharedViewModel?.orderTypeName
            )
        )
    }
}
