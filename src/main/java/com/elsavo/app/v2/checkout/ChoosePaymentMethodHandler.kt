package com.elsavo.app.v2.checkout

import com.elsavo.app.v2.base.BaseHPVM

/**
 * Called with the amount to pay when the user opens payment method selection. A null amount
 * becomes "0.0".
 */
class ChoosePaymentMethodHandler(private val activity: HpCheckoutPaymentActivity) :
    (String?) -> Unit {
    override fun invoke(amount: String?) {
        activity.paymentController?.handlePaymentOptionAmount(amount ?: "0.0")
        // fails fast if the view model is not initialised yet
        activity.viewModel
        BaseHPVM.trackEvent("hp_payment_kit_choose_method", mapOf("source" to "cart"))
    }
}
