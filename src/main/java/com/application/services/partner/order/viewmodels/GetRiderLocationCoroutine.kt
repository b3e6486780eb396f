package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.RiderLocationResponse

/**
 * Fetches the rider location once and publishes the result to the view model.
 */
suspend fun GetRiderLocationCoroutine(
    viewModel: RiderLocationVM,
    orderId: String,
    trackingId: String?
) {
    // A failed fetch cancels polling, so one network error stops location updates until polling is
    // started again.
    val result = viewModel.riderLocationRepo.getRiderLocation(orderId, trackingId.orEmpty())

    // Handle Success
    result.getOrNull()?.let { response ->
        // 1. Stop polling if the status is not success or shouldPoll is explicitly false
        if (response.status != "success" || response.shouldPoll == false) {
            viewModel.pollingJob?.cancel()
        }

        // 2. Update the delay used by the polling loop
        response.pollingDelay?.let { delaySeconds ->
            viewModel.pollingDelaySeconds = delaySeconds.toLong()
        }

        // Assigning value requires the main thread; this runs from viewModelScope.launch, which
        // dispatches on the main thread.
        viewModel.riderLocationLiveData.value = Resource.success(response)
    }

    // Handle Error
    result.exceptionOrNull()?.let {
        // 3. Stop polling on failure
        viewModel.pollingJob?.cancel()

        viewModel.riderLocationLiveData.value = Resource.error(it.message)
    }
}
