/*
 * Reloads delivered order details for tab 1 or rejected order details for tab 2. It branches on
 * the view model's stored selected tab index, and any other index loads nothing.
 */
package com.application.services.partner.statistics.view

/**
 * Reloads data for selected order tab.
 */
class DeliveredTabsHandler(
    private val fragment: DeliveredOrdersDetailsFragment
) : (Int) -> Unit {

    override fun invoke(index: Int) {

        val viewModel = fragment.mViewModel

        when (viewModel.selectedTabIndex) {

            1 ->
                viewModel.loadDeliveredOrderDetails()

            2 ->
                viewModel.loadRejectedOrderDetails()
        }
    }
}
