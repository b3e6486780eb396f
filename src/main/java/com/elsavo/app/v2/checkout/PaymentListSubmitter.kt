/*
 * Submits the given list to the widget adapter; nothing happens while the adapter is null.
 */
package com.elsavo.app.v2.checkout

class PaymentListSubmitter(
    private val activity: HpCheckoutPaymentActivity,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        activity.widgetAdapter?.submitList(p1 as List<Any>?)
    }
}
