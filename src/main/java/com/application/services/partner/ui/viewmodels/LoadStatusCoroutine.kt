package com.application.services.partner.ui.viewmodels

import com.application.services.partner.SettingsManager
import com.application.services.partner.data.Resource

// Loads the delivery status and publishes it, or its error, to the view model
class LoadStatusCoroutine(
    private val viewModel: ResDeliveryStatusViewModel
) 
{
    /**
     * Failures post an error Resource with only the exception message, so observers get a value on
     * either outcome.
     */
    suspend operator fun invoke() {
        SettingsManager.getResDeliveryStatus()
            .onSuccess { response ->
                viewModel.resDeliveryStatus.postValue(Resource.success(response))
            }
            .onFailure { e ->
                viewModel.resDeliveryStatus.postValue(Resource.error(e.message, null))
            }
    }
}
