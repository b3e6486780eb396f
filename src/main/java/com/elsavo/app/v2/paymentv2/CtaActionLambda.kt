/*
 * Takes the action from the tooltip CTA in the interactor's payment details and posts it to
 * redirectionLiveData as a redirection request. The action data and tracking params are serialized
 * with the shared Gson instance, and the callback wraps a DismissNudgeHandler for the same action.
 * Nothing is posted if any link in that chain is null.
 */
package com.elsavo.app.v2.paymentv2

import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.notification.utilities.RedirectionController

class CtaActionLambda(private val activity: HPPaymentV2Activity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.run {
            // This cast throws if the view model's interactor is another type.
            val paymentDetails = (interactor as HPPaymentV2Interactor).paymentDetails
            paymentDetails?.tooltipData?.cta?.action?.let { action ->
                redirectionLiveData.value =
                    RedirectionController.RedirectionRequest(
                        action.actionType,
                        GsonHolder.gson.toJson(action.actionData),
                        arrayOf<Any>(),
                        GsonHolder.gson.toJson(action.trackingParams),
                        RedirectionController.ActionCallback(
                            null,
                            DismissNudgeHandler(
                                action,
                                this
                            )
                        )
                    )
            }
        }
    }
}
