/*
 * Casts the input to HPPlaceOrderView.Status, then shows the place-order view and applies that
 * status to it. A null input or one of any other type throws at the non-null cast.
 */
package com.elsavo.app.v2.paymentv2

import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.hpuikit.utilities.toVisibility

class PlaceOrderStatusBinder(private val activity: HPPaymentV2Activity) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        val data = input as HPPlaceOrderView.Status

        with(activity.binding) {
            placeOrderView.visibility = true.toVisibility()

            placeOrderView.setStatus(data)
        }
    }
}
