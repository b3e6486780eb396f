/*
 * Turns the CTA's action into a RedirectionRequest, with action type as is, action data and
 * tracking params serialised to JSON strings and an empty array, and passes it to
 * RedirectionController with the fragment as host.
 */
package com.elsavo.app.v2.creditpayment

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController

class CtaClickHandler(val cta: CTA, val fragment: HPCreditPaymentFragment) : () -> Unit {
    override fun invoke() {
        RedirectionController.handleFragmentAction(
            fragment, RedirectionController.RedirectionRequest(
                cta.action?.actionType,
                JsonUtils.toJsonString(cta.action?.actionData),
                arrayOf(),
                JsonUtils.toJsonString(cta.action?.trackingParams)
            )
        )
    }
}
