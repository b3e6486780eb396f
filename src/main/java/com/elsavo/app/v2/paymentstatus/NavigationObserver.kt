package com.elsavo.app.v2.paymentstatus

import com.elsavo.app.v2.notification.utilities.RedirectionController

/** A screen move asked for by a widget of the status screen; the screen stays open. */
class NavigationObserver(private val activity: HPPaymentStatusActivityV2) : (RedirectionController.RedirectionRequest) -> Unit {

    override fun invoke(request: RedirectionController.RedirectionRequest) {
        RedirectionController.handleActivityAction(activity, request)
    }
}
