/*
 * Emits a loading resource, then asks the view model's repository for the delay data of one
 * request id and emits either a success with the response or an error carrying the failure's
 * message and throwable.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.PickupDelayResponse
import androidx.lifecycle.LiveDataScope

class GetDelayDataCoroutine(
    private val viewModel: OrdersVM,
    private val requestId: String
) {
    suspend fun run(liveData: LiveDataScope<Resource<PickupDelayResponse>>) {
        liveData.emit(Resource.loading())
        viewModel.repository.getDelayData(requestId).onSuccess {
            liveData.emit(Resource.success(it))
        }.onFailure {
            liveData.emit(Resource.error(it.message, null, it))
        }
    }
}
