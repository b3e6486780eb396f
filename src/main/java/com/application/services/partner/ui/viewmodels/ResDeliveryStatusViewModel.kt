package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.support.ResDeliveryStatusResponse
import com.application.services.partner.data.repos.SettingsRepo
import com.application.services.partner.network.SettingsAPI
import com.zomato.commons.network.retrofit.RetrofitHelper

class ResDeliveryStatusViewModel : ViewModel() {

    /**
     * Holds the loading, success or error Resource for the delivery status response.
     */
    val resDeliveryStatus = MutableLiveData<Resource<ResDeliveryStatusResponse>>()

    // Built on first use, the same way MoreFragmentViewModel builds its SettingsRepo.
    private val settingsRepo by lazy {
        SettingsRepo(
            RetrofitHelper.createService(
                SettingsAPI::class.java,
                "Zomato-Android-Merchant"
            )
        )
    }

    /**
     * Loads the delivery status and posts success with the response, or error with the failure's
     * message and throwable.
     */
    suspend fun fetchResDeliveryStatus() {
        settingsRepo.getResDeliveryStatus()
            .onSuccess { resDeliveryStatus.postValue(Resource.success(it)) }
            .onFailure { resDeliveryStatus.postValue(Resource.error(it.message, throwable = it)) }
    }
}
