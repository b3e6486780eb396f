/*
 * Fetches delivery staff with the flag argument set to true, then posts either success with the
 * response or error with the failure message into the view model's staff LiveData.
 */
package com.application.services.partner.order.viewmodels.deliverystaff

import com.application.services.partner.data.Resource

class FetchDeliveryStaffCoroutine(
    private val viewModel: AssignDeliveryStaffViewModel
) {
    suspend fun fetchDeliveryStaff() {
        viewModel.repository.fetchDeliveryDrivers(true)
            .onSuccess { response -> viewModel.staffLiveData.postValue(Resource.success(response)) }
            .onFailure { viewModel.staffLiveData.postValue(Resource.error(it.message, null)) }
    }
}
