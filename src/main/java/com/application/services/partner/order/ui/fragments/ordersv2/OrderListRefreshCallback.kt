/*
 * Refreshes the orders of the given list fragment's view model when invoked, ignoring the passed
 * no-content data.
 */
package com.application.services.partner.order.ui.fragments.ordersv2

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class OrderListRefreshCallback(val fragment: OrderListV2Fragment) : Function1<NoContentViewStateData, Unit> {
    override fun invoke(noContentData: NoContentViewStateData) {
        fragment.viewModel.refreshOrders()
    }
}
