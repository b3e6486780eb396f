/*
 * Forwards each toast payload unchanged to the payment activity's toast display.
 */
package com.elsavo.app.v2.checkout

import com.elsavo.app.hpuikit.HPToastPOJO

class ToastDisplayAction(private val activity: HpCheckoutPaymentActivity) :
    Function1<HPToastPOJO, Unit> {
    override fun invoke(it: HPToastPOJO) {
        activity.showToast(it)
    }
}
