package com.elsavo.app.v2.paymentstatus

import com.elsavo.app.v2.utilities.HPError

/** The placed order's number (or the error) once the success animation is over. */
class PaymentResultObserver(private val activity: HPPaymentStatusActivityV2) : (Pair<String?, HPError?>) -> Unit {

    override fun invoke(result: Pair<String?, HPError?>) {
        result.second?.let { activity.handleError(it) }
        result.first?.let { activity.binding.headerTextHptv.text = it }
    }
}
