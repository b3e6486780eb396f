package com.elsavo.app.v2.exotel

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController

/**
 * Asks for a masked call between [phoneNumber] and support about [orderNumber]. The answer's
 * action is posted on orderMediatorLiveData; an error goes to the error event.
 */
suspend fun ExotelViewModel.ExotelRequestCoroutine(phoneNumber: String?, orderNumber: String?) {
    loadingLiveData.postValue(true)
    val response = getRepository().getExotelCall(phoneNumber, orderNumber)
    loadingLiveData.postValue(false)
    val error = response.error
    if (error != null) {
        errorEvent.postValue(error)
        return
    }
    val action = response.data?.response?.action ?: return
    orderMediatorLiveData.postValue(
        RedirectionController.RedirectionRequest(
            action.actionType,
            JsonUtils.toJsonString(action.actionData),
            trackingParams = JsonUtils.toJsonString(action.trackingParams)
        )
    )
}
