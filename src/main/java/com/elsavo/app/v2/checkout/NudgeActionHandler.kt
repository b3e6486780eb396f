/*
 * Sends the payment response's nudge CTA action, when present, to the view model's
 * redirectionEvent as a RedirectionRequest whose success callback is a CtaActionHandler.
 */
package com.elsavo.app.v2.checkout

import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.network.GsonHolder

class NudgeActionHandler(
    private val activity: HpCheckoutPaymentActivity
) : () -> Unit {

    override fun invoke() {
        val vm = activity.viewModel
        val interactor = vm.getInteractor() as PaymentOptionsInteractor
        // A null at any link, including a missing payment response, leaves action null, so the
        // call does nothing.
        val action = interactor
            .paymentResponse
            ?.nudge
            ?.cta
            ?.action

        if (action != null) {
            // Action data and tracking params are passed on as JSON strings produced by Gson, and
            // there is no failure callback.
            RedirectionController.RedirectionRequest(
                actionType = action.actionType,
                actionData = GsonHolder.gson.toJson(action.actionData),
                args = arrayOf(),
                trackingParams = GsonHolder.gson.toJson(action.trackingParams),
                actionCallback = RedirectionController.ActionCallback(
                    onFailure = null,
                    onSuccess = CtaActionHandler(action, vm)
                ),
            ).let(vm.redirectionEvent::setValue)
        }
    }
}
