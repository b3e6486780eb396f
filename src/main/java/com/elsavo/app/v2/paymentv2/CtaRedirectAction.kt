/*
 * When invoked, turns the held CTA into a redirection request and hands it to the redirection
 * controller along with this activity.
 */
package com.elsavo.app.v2.paymentv2

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.notification.utilities.RedirectionController

class CtaRedirectAction(
    private val cta: CTA,
    private val activity: HPPaymentV2Activity
) : () -> Unit {

    override fun invoke() {
        // The action type, data and tracking params all come from cta.action, so a CTA with no
        // action gives a null action type and passes null to both toJsonString calls.
        RedirectionController.handleActivityAction(
            activity,
            RedirectionController.RedirectionRequest(
                actionType = cta.action?.actionType,
                actionData = toJsonString(cta.action?.actionData),
                trackingParams = toJsonString(cta.action?.trackingParams)
            )
        )
    }
}
