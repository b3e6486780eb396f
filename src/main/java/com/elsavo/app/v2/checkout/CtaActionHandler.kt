package com.elsavo.app.v2.checkout

import com.elsavo.app.hpuikit.models.CTAAction

// Handles a CTA tap on the checkout nudge. Both actions hide the nudge. Opening the payment kit also
// passes on the payable amount, which is 0.0 when it is unknown.
class CtaActionHandler(
    private val action: CTAAction,
    private val viewModel: HPCheckoutPaymentVM,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // Any other action type does nothing; both handled types first clear toggleEvent, which
        // hides the nudge.
        when (action.actionType) {
            "DISMISS_NUDGE" -> viewModel.toggleEvent.value = null
            "OPEN_PAYMENT_KIT" -> {
                viewModel.toggleEvent.value = null
                // The amount goes out through errorMessage, and the cast assumes the interactor is
                // a PaymentOptionsInteractor.
                viewModel.errorMessage.value =
                    ((viewModel.interactor as PaymentOptionsInteractor).paymentResponse?.toPayObject?.amount ?: 0.0).toString()
            }
        }
    }
}
