/*
 * Finishes the payment through finishPayment(true) when the success popup reports it was
 * dismissed.
 */
package com.elsavo.app.v2.popup.hppayment

import com.elsavo.app.v2.orderdetails.reportissues.HPSuccessPopup

internal class PaymentSuccessListener(private val viewModel: HPPaymentVM) : HPSuccessPopup.DismissListener {

    override fun onDismiss() {
        viewModel.finishPayment(true)
    }
}
