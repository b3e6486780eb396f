/*
 * Ignores the bundle it receives and reloads the restaurant menu as a pull-to-refresh. The order
 * type is mapped from the shared view model's order-type name, and nothing happens without a view
 * model.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import com.application.services.partner.ui.viewmodels.LoadState

class RestaurantMenuRefreshCallback(private val fragment: RestaurantMenuFragment) : Function1<Bundle, Unit> {
    override fun invoke(it: Bundle) {
        val vm = fragment.viewModel
        if (vm != null) {
            vm.fetchRestaurantMenu(
                fragment.requireContext(),
                LoadState.PULL_TO_REFRESH,
                fragment.viewModel?.getOrderType(fragment.sharedViewModel?.orderTypeName)
            )
        }
    }
}
