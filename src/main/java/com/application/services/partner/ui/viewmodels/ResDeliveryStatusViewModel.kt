package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.support.ResDeliveryStatusResponse

class ResDeliveryStatusViewModel : ViewModel() {

    /**
     * Holds the loading, success or error Resource for the delivery status response.
     */
    val resDeliveryStatus = MutableLiveData<Resource<ResDeliveryStatusResponse>>()
}
