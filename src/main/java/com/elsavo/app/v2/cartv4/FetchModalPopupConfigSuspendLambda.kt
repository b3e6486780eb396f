/*
 * Fetches the cart screen's modal popup config. When the response holds a notification that
 * PopupActionHandler turns into an action, it publishes that action. Any exception leaves the
 * popup state unchanged.
 */
package com.elsavo.app.v2.cartv4

import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.notification.utilities.PopupActionHandler

internal suspend fun HPCartV4VM.fetchModalPopupConfig() {
        try {
            val response = repository.getModalPopupConfig("CART")
            val resPojo = (response.data as PopupPOJO?)?.response
            resPojo?.let { notification ->
                val action = PopupActionHandler.createPopupAction(notification)
                if (action != null) {
                    popupActionData.value = action
                }
            }
        } catch (e: Exception) { /* silent */
        }
    }
