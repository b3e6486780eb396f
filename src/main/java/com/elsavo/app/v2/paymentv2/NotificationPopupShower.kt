package com.elsavo.app.v2.paymentv2

import com.elsavo.app.v2.notification.utilities.PopupActionHandler

class NotificationPopupShower(private val activity: HPPaymentV2Activity) : (PopupActionHandler.PopupAction) -> Unit {

    override fun invoke(popup: PopupActionHandler.PopupAction) {
        // No page view is passed; confirmations go to a new callback bound to this activity.
        PopupActionHandler.handlePopupAction(
            popup,
            activity,
            pageView = null,
            CodInfoCallback(activity)
        )
    }
}
