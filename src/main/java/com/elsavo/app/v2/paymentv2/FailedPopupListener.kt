/*
 * A retry on the payment-failed popup calls retryPayment, while closing the popup does nothing
 * here.
 */
package com.elsavo.app.v2.paymentv2

import com.elsavo.app.v2.checkout.HPPaymentFailedPopup

class FailedPopupListener(private val viewModel: HPPaymentV2VM) :
    HPPaymentFailedPopup.PaymentFailedListener {
    override fun onRetry() {
        viewModel.retryPayment()
    }

    override fun onClose() {
    }
}
