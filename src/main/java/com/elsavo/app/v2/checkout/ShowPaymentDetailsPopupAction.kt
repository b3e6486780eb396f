/*
 * Requests the popup as a redirection event on the delivery details view model rather than opening
 * it directly. The payload comes from the interactor's stored checkout items.
 */
package com.elsavo.app.v2.checkout

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.checkout.CheckoutDeliveryInteractor

/** Opens the payment details popup with the serialized cart summary as payload. */
class ShowPaymentDetailsPopupAction(private val activity: HPCheckoutDeliveryDetailsActivity) :
    Function0<Unit> {

    override fun invoke() {
        // The cast requires the view model's interactor to be a CheckoutDeliveryInteractor.
        val interactor = activity.viewModel.getInteractor() as CheckoutDeliveryInteractor
        // Any null link from the checkout items down to the cart summary hands null to the
        // serializer.
        val cartSummary = JsonUtils.toJson(interactor.checkoutItems?.cart?.cartSummary)
        activity.viewModel.redirectionEvent.setValue(
            RedirectionController.RedirectionRequest(
                actionType = "PAYMENT_DETAILS_POPUP",
                actionData = cartSummary
            )
        )
    }
}
