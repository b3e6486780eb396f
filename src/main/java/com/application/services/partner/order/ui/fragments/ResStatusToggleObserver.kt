/*
 * Handles a status toggle result by updating the orders view model: LOADING does nothing and ERROR
 * only refreshes the empty state.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.remoteconfig.RemoteConfigHelper

internal class ResStatusToggleObserver(
    private val fragment: OrderFragment
) : Function1<Resource<*>, Unit> {
    override fun invoke(result: Resource<*>) {
        when (result.status) {
            Resource.Status.LOADING -> Unit

            Resource.Status.SUCCESS -> {
                val response = result.data as ResStatusToggleResponse?

                if (response?.needConfirmation != true)
                    fragment.ordersViewModel?.updateEmptyState()

                // Orders are refetched as an auto refresh only when refreshOrder is 1 and the
                // remote config flag allows it.
                if (response?.refreshOrder == 1 &&
                    RemoteConfigHelper.getInstance().isRefreshOrderOnResStatusToggle()
                ) {
                    fragment.ordersViewModel?.fetchOrders(LoadState.AUTO_REFRESH)
                }
            }

            Resource.Status.ERROR -> fragment.ordersViewModel?.updateEmptyState()
        }
    }
}
