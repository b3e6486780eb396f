/*
 * Forwards each error unchanged to the payment activity's error display.
 */
package com.elsavo.app.v2.checkout

import com.elsavo.app.v2.utilities.HPError

class ErrorDisplayAction(private val activity: HpCheckoutPaymentActivity) :
    Function1<HPError, Unit> {
    override fun invoke(it: HPError) {
        activity.showError(it)
    }
}
