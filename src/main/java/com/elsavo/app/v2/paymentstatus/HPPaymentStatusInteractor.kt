/*
 * Holds payment-status state: order and transaction ids and the fetched status response, which the
 * order-success routine reads through a cast, plus a sealed set of payment outcomes.
 */
package com.elsavo.app.v2.paymentstatus

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.PaymentStatusResponse
import kotlinx.coroutines.CoroutineScope

class HPPaymentStatusInteractor(scope : CoroutineScope) : BaseHPInteractor(scope) {

    sealed class PaymentState {
        object Success : PaymentState()
        object Failure : PaymentState()
        object Pending : PaymentState()
        object Cancelled : PaymentState()
    }

    var orderId: String? = null

    var transactionId : String? = null
    var paymentStatusResponse: PaymentStatusResponse? = null

}
