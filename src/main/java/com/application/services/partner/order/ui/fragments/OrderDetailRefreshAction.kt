/*
 * Refetches the order detail using the fragment's id, status, past-orders parser and selected
 * filter, and ignores errorType.
 */
package com.application.services.partner.order.ui.fragments

class OrderDetailRefreshAction(
    private val fragment: OrderDetailFragment
) : (Int) -> Unit {
    override fun invoke(errorType: Int) {
        val f = fragment
        // The returned result is observed with the view lifecycle owner, and its updates go to
        // loadingObserver.
        f.viewModel
            .fetchOrderViewDefault(
                f.orderId,
                f.status,
                f.pastOrdersDetailVM?.markdownParser,
                f.pastOrdersDetailVM?.selectedFilterKey
            )
            .observe(f.getViewLifecycleOwner(), f.loadingObserver)
    }
}
