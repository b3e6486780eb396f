/*
 * Reads the order amount string stored under payment_order_amount and forwards it to the
 * activity's payment controller, if one is set.
 */
package com.elsavo.app.v2.paymentv2

class OrderAmountHandler(private val activity: HPPaymentV2Activity) : (Map<Any?, Any?>?) -> Unit {

    override fun invoke(data: Map<Any?, Any?>?) {
        val orderAmount = data?.get("payment_order_amount") as String

        activity.paymentController?.processPayment(orderAmount)
    }
}
