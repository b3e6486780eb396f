/*
 * Passes each redirection request unchanged to the redirection controller, together with this
 * activity.
 */
package com.elsavo.app.v2.paymentv2

import com.elsavo.app.v2.notification.utilities.RedirectionController

class RedirectHandler(private val activity: HPPaymentV2Activity) : (RedirectionController.RedirectionRequest) -> Unit{

    override fun invoke(redirectionData: RedirectionController.RedirectionRequest) {
        RedirectionController.handleActivityAction(activity, redirectionData)
    }
}
