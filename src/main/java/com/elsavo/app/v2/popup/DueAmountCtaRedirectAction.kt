/*
 * Callback that turns the due-amount popup's composite CTA action into a redirection request and
 * hands it to the redirection controller with the popup as host.
 */
package com.elsavo.app.v2.popup

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController

class DueAmountCtaRedirectAction(
    private val info: HPDueAmountPopup.HPDueAmountPopupInfo?,
    private val popup: HPDueAmountPopup
) : () -> Unit {
    /**
     * A null anywhere in info?.compositeCTA?.action gives a null action type, and null is then
     * passed to JsonUtils.toJson for both payloads.
     */
    override fun invoke() { RedirectionController.handleFragmentAction(
            popup,
            RedirectionController.RedirectionRequest(
                actionType = info?.compositeCTA?.action?.actionType,
                actionData = JsonUtils.toJson(info?.compositeCTA?.action?.actionData),
                trackingParams = JsonUtils.toJson(info?.compositeCTA?.action?.trackingParams)
            )
        ) }
}
