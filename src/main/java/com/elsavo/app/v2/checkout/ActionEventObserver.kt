package com.elsavo.app.v2.checkout

import com.elsavo.app.v2.notification.utilities.PopupActionHandler

/**
 * Shows a popup the view model asks for (the cash on delivery warning and the payment status
 * popups) through the activity's COD popup handler, which resumes the payment once it is dismissed.
 */
class ActionEventObserver(private val activity: HpCheckoutPaymentActivity) :
    (PopupActionHandler.PopupAction) -> Unit {

    override fun invoke(action: PopupActionHandler.PopupAction) {
        CodPopupActionHandler(activity).invoke(action)
    }
}
