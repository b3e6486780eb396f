/*
 * Sets the header text to the given title. Only a null title falls back to "Payment", so an empty
 * title stays empty.
 */
package com.elsavo.app.v2.paymentv2

class HeaderTitleBinder(private val activity: HPPaymentV2Activity) : (String?) -> Unit {

    override fun invoke(title: String?) {
        activity.binding.tvFirstHeader.setData(
            text = title ?: "Payment"
        )
    }
}
