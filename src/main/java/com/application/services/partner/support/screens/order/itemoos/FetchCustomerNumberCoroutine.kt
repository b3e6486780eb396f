/*
 * Asks the repository for the customer contact of the bound order and posts the number to
 * customerNumberEvent; only a success posts anything.
 */
package com.application.services.partner.support.screens.order.itemoos

import com.application.services.partner.utils.ListUtils2

suspend fun fetchCustomerNumber(viewModel: SupportItemOOSViewModel) {
    val repository = viewModel.repository
    val orderId = viewModel.orderItem?.id
    val safeId = ListUtils2.nullToEmpty(orderId)
    
    val result = repository.getCustomerContact(safeId)
    
    result.onSuccess { number ->
        viewModel.customerNumberEvent.postValue(number)
    }
}
