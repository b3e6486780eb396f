/*
 * Asks the repository for the "CART" popup config; when a popup action can be built from the
 * reply, hands it to popupActionLiveData, and swallows any exception thrown on the way.
 */
package com.elsavo.app.v2.cartv2

import com.elsavo.app.v2.notification.utilities.PopupActionHandler

suspend fun HPCartV3VM.fetchModalPopupConfig() {
    try {
        val response = this.repository.getPopupConfig("CART")
        response.data?.response?.let { popupResponse ->
            PopupActionHandler.createPopupAction(popupResponse)?.let { modalPopupAction ->
                popupActionLiveData.value = modalPopupAction
            }
        }
    } catch (e: Exception) {
        // Errors are ignored.
    }
}
