/*
 * Submits each list to the activity's widget adapter, and does nothing while that adapter is null.
 */
package com.elsavo.app.v2.paymentv2

class ListSubmitHandler(private val activity: HPPaymentV2Activity) : (List<Any>) -> Unit {

    override fun invoke(list: List<Any>) {
        activity.widgetAdapter?.submitList(list)
    }
}
