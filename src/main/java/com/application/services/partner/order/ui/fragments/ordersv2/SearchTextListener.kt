/*
 * Pushes each search query into the view model's searchQueryMutable, replacing the previous value.
 */
package com.application.services.partner.order.ui.fragments.ordersv2

class SearchTextListener(private val ordersFragment: OrdersFragmentV2) : (String) -> Unit {
    override fun invoke(query: String) {
        with(ordersFragment) { viewModel.searchQueryMutable.value = query }
    }
}
