/*
 * Waits one second, then asks the repository for the HOME popup config and casts the reply to a
 * PopupPOJO. When the response is present and a popup action can be built from it, the action is
 * set on the view model's popupAction; otherwise nothing is posted.
 */
package com.elsavo.app.v2.home

import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.notification.utilities.PopupActionHandler
import kotlinx.coroutines.delay

suspend fun FetchPopupConfigAction(receiver: HPHomeVM) {
    delay(1000)

    val repo = receiver.repository
    val interactor = receiver.interactor
    val popupApiCall = repo.getPopupConfig("HOME", null, null)
    val apiResponse = popupApiCall as HPResponse<*>
    val pojo = apiResponse.data as PopupPOJO?
    val response = pojo?.response
    response?.let {
        val action = PopupActionHandler.createPopupAction(it)
        action?.let {
            receiver.popupAction.setValue(it)
        }

    }
}
