/*
 * Shows the payment activity's progress dialog on true and dismisses it on false.
 */
package com.elsavo.app.v2.checkout

class PaymentProgressDialogToggle(val activity: HpCheckoutPaymentActivity) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) activity.getProgressDialog().show() else activity.getProgressDialog().dismiss()
    }
}
