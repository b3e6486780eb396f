/*
 * When the COD info popup is confirmed, retries the payment through the view model, but only if it
 * reports the payment as retryable.
 */
package com.elsavo.app.v2.paymentv2

import com.elsavo.app.v2.checkout.HPCODInfoPopup

class CodInfoCallback(private val activity: HPPaymentV2Activity) :HPCODInfoPopup.CODInfoPopupState {
    override fun onConfirm() {
        activity.viewModel.apply {
            if (retryable) {
                retryPayment(true)
            }
        }
    }
}
