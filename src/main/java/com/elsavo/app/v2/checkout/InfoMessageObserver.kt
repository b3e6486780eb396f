package com.elsavo.app.v2.checkout

/**
 * Shows the view model's info message as a toast on the payment activity; a null message shows
 * nothing.
 */
class InfoMessageObserver(private val activity: HpCheckoutPaymentActivity) : (String?) -> Unit {

    override fun invoke(message: String?) {
        activity.showErrorMessage(message)
    }
}
