/*
 * Forwards each popup action to PopupActionHandler with the payment activity and a null third
 * argument.
 */
package com.elsavo.app.v2.checkout

import com.elsavo.app.v2.notification.utilities.PopupActionHandler

class CodPopupActionHandler(
    private val activity: HpCheckoutPaymentActivity
) : (PopupActionHandler.PopupAction) -> Unit {

    override fun invoke(action: PopupActionHandler.PopupAction) {
        val boundActivity = activity
        // A new callback is built for every action and passed as the extra argument, so a
        // dismissal can resume the view model.
        val tracker = CodInfoPopupCallback(boundActivity)
        PopupActionHandler.handlePopupAction(action, boundActivity, null, args = *arrayOf(tracker))
    }
}
