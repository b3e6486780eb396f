/*
 * Reloads the restaurant menu as a pull-to-refresh load when the observed flag is true; false and
 * null are ignored.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.ui.viewmodels.LoadState
import kotlin.jvm.internal.Lambda

class RefreshTriggerLambda(private val fragment: RestaurantMenuFragment) :
    Lambda<Unit>(1), Function1<Boolean?, Unit> {
    override fun invoke(refreshMenu: Boolean?) {
        if (refreshMenu == true) {
            // requireContext throws if the fragment is no longer attached when the value arrives.
            fragment.viewModel?.fetchRestaurantMenu(
                fragment.requireContext(),
                LoadState.PULL_TO_REFRESH,
                fragment.sharedViewModel?.orderTypeName
            )
        }
    }
}
