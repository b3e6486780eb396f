/*
 * Reloads the place-order view on every call, and the Boolean argument is not read.
 */
package com.elsavo.app.v2.paymentv2

class ReloadHandler(private val activity: HPPaymentV2Activity) : (Boolean?) -> Unit {

    override fun invoke(p1: Boolean?) {
        activity.binding.placeOrderView.reload()

    }
}
