package com.elsavo.app.v2.popup.hppayment

/** The sheet's default payment method was tapped: the payment kit offers the methods to pick. */
class PaymentMethodChangeHandler(private val activity: HPPaymentActivity) : () -> Unit {

    override fun invoke() {
        activity.paymentController?.openPaymentMap()
    }
}
