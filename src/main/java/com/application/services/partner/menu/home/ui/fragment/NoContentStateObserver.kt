/*
 * Listens to the no-content view state and reloads the menu for two state types, using the order
 * type derived from the shared view model's order type name.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class NoContentStateObserver(
    private val fragment: RestaurantMenuFragment
) : Function1<NoContentViewStateData?, Unit> {

    override fun invoke(data: NoContentViewStateData?) {
        // A null state falls to the else branch, as does any type other than 1 or 2, and nothing
        // happens.
        when (data?.type) {
            1, 2 -> {
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    val context = fragment.requireContext()
                    viewModel.refreshMenu(
                        context,
                        fragment.viewModel?.getOrderType(fragment.sharedViewModel?.orderTypeName)
                    )
                }
            }
            else -> {}
        }
    }
}
