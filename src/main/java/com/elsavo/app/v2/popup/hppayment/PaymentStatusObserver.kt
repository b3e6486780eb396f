package com.elsavo.app.v2.popup.hppayment

import androidx.lifecycle.Observer
import com.elsavo.app.v2.beans.StartPaymentInfo
import com.elsavo.app.v2.utilities.HPError

/**
 * One observer class for several of the payment sheet's live data; [id] picks what it does:
 * 0 shows an error, 1 starts a payment with the payment kit, 2 takes the loader off once a
 * payment has a result.
 */
class PaymentStatusObserver(private val activity: HPPaymentActivity, private val id: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (id) {
            0 -> activity.handleError(value as? HPError)
            1 -> (value as? StartPaymentInfo)?.let {
                activity.paymentController?.startPayment(
                    it.amount, it.amountStr, it.phoneNo, it.paymentGuid, it.gatewayInfo, it.paymentInstrument
                )
            }
            2 -> activity.viewModel.setLoading(false)
        }
    }
}
