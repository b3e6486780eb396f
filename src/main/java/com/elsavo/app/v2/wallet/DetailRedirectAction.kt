/*
 * Turns the wallet tooltip's call-to-action into a redirection request and posts it on the view
 * model's redirection event. The action data and tracking params are serialized to JSON with the
 * shared Gson instance, and a WalletActionCallback is attached. If there is no action, nothing is
 * posted.
 */
package com.elsavo.app.v2.wallet

import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.network.GsonHolder

class DetailRedirectAction(private val activity: HPWalletDetailActivity) : () -> Unit{
    override fun invoke() {
        // A plain as-cast throws on a null or foreign interactor, so paymentOptions is never null
        // past this line.
        val paymentOptions = activity.viewModel.getInteractor() as WalletInteractor

        val action = paymentOptions?.paymentOptions?.wallet?.tooltipData?.cta?.action

        action?.let {
            activity.viewModel.redirectionEvent.value =
                RedirectionController.RedirectionRequest(
                    action.actionType,
                    GsonHolder.get().toJson(it.actionData),
                    arrayOf(),
                    GsonHolder.get().toJson(it.trackingParams),
                    actionCallback = RedirectionController.ActionCallback(
                        null,
                        WalletActionCallback(action, activity.viewModel)
                    )
                )
        }
    }
}
