/*
 * Creates a new OrderStateHelper on each call; OrderViewModelFactory caches one for the ordersv2
 * view models.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.order.ui.fragments.ordersv2.helper.OrderStateHelper

object OrderStateHelperProvider : () -> OrderStateHelper {
    override fun invoke(): OrderStateHelper {
        return OrderStateHelper()
    }
}
