/*
 * Ignores its Int argument and asks the order view model for a forced status update. The update
 * uses the first value of the toggle result and the response's resOnTime as a string.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResStatusToggleResponse

class StatusToggleCallback(
    val fragment: PosPlaceHolderOrderFragment,
    val result: Resource<Pair<Int?, ResStatusToggleResponse?>>,
    val response: ResStatusToggleResponse
) : (Int) -> Unit {
    override fun invoke(ignored: Int) {
        val orderViewModel = fragment.orderViewModel
        if (orderViewModel != null) {
            // A missing data pair or a null first value becomes 0.
            val d: Int = result.data?.first ?: 0
            orderViewModel.updateOrderStatus(
                d,
                response.resOnTime.toString(),
                toggleSource = 1,
                forceUpdate = true
            )
        }
    }
}
