/*
 * Converts a received popup response into an action and runs it with the activity as host.
 */
package com.elsavo.app.v2.cartv4

import com.elsavo.app.v2.beans.PopupResponse
import com.elsavo.app.v2.notification.utilities.PopupActionHandler

class CartBannerObserver(val activity: HPCartActivityV4) : Function1<PopupResponse?, Unit> {
    override fun invoke(p1: PopupResponse?) {
        // A null response, or a null action from createPopupAction, ends here and nothing is
        // handled.
        p1?.let { PopupActionHandler.createPopupAction(it) }?.let { ca ->
            PopupActionHandler.handlePopupAction(ca, activity, null)
        }
    }
}
