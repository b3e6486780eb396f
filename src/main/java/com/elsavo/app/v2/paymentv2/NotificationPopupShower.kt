package com.elsavo.app.v2.paymentv2

import com.elsavo.app.v2.notification.utilities.PopupActionHandler

class NotificationPopupShower(private val activity: HPPaymentV2Activity) : (PopupActionHandler.PopupAction) -> Unit {

    override fun invoke(popup: PopupActionHandler.PopupAction) {
        // No action callback is passed; a COD popup's confirmation goes to a new callback bound to
        // this activity.
        PopupActionHandler.handlePopupAction(
            popup,
            activity,
            null,
            CodInfoCallback(activity)
        )
    }
}
