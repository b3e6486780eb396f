/*
 * Loads the order-success popup config and, when its response maps to a popup action, publishes
 * that action on popupLiveData; any exception leaves the popup unchanged.
 */
package com.elsavo.app.v2.paymentstatus

import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.notification.utilities.PopupActionHandler

internal suspend fun HPPaymentStatusVM.fetchModalPopupConfigRoutine(){
    try {
        val popup: PopupPOJO? = repository.getPopupConfig(source = "ORDER_SUCCESS").data
        val response = popup?.response
        if (response != null) {
            PopupActionHandler.createPopupAction(response)?.let {
                popupLiveData.value = it
            }
        }
    }catch (_ : Exception){
        // Failures while loading the popup are ignored
    }

}
