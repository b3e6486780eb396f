/*
 * Forwards every payment error to the activity's handleError without adding any handling of its
 * own.
 */
package com.elsavo.app.v2.paymentv2

import com.elsavo.app.v2.utilities.HPError

class PaymentErrorHandler(private val activity: HPPaymentV2Activity) : (HPError) -> Unit {

    override fun invoke(error: HPError) {
        activity.handleError(error)
    }
}
