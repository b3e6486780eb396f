/*
 * Saves the complimentary items for an order and reports progress through the given LiveData
 * scope. A loading state goes out before the repository call, then success with the response or
 * error with the failure's message.
 */
package com.application.services.partner.order.ui.fragments.customerdelight

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.order.models.delightcustomer.DelightCustomerRequest

internal suspend fun DelightSelectionViewModel.emitComplimentaryItems(
    liveDataScope: LiveDataScope<Resource<BaseResponse>>,
    orderId: String,
    customerId: String,
    deliveryNote: String,
    giftNote: String,
) {
    // Loading is emitted first, so observers see it before either result state.
    liveDataScope.emit(Resource.loading())
    ordersRepo.saveComplimentaryItems(DelightCustomerRequest(orderId, customerId, deliveryNote, giftNote))
        .onSuccess { liveDataScope.emit(Resource.success(it)) }
        .onFailure { liveDataScope.emit(Resource.error(it.message)) }
}
