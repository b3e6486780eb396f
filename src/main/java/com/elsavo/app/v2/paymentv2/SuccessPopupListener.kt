/*
 * Dismissing the success popup sets finishLiveData to true, which asks the screen to finish.
 */
package com.elsavo.app.v2.paymentv2

import com.elsavo.app.v2.orderdetails.reportissues.HPSuccessPopup

class SuccessPopupListener(private val viewModel: HPPaymentV2VM) : HPSuccessPopup.DismissListener {
    override fun onDismiss() {
        viewModel.finishLiveData.value = true
    }
}
