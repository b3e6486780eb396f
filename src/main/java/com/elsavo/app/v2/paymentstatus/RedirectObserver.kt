package com.elsavo.app.v2.paymentstatus

import com.elsavo.app.v2.notification.utilities.RedirectionController

/** A redirection the status asked for (such as home for a cancelled payment); the screen closes. */
class RedirectObserver(private val activity: HPPaymentStatusActivityV2) : (RedirectionController.RedirectionRequest) -> Unit {

    override fun invoke(request: RedirectionController.RedirectionRequest) {
        RedirectionController.handleActivityAction(activity, request)
        activity.finish()
    }
}
