/*
 * Sets the given place-order status on the placeOrderView held by the activity's binding.
 */
package com.elsavo.app.v2.checkout

class PlaceOrderStatusObserver(
    private val activity: HpCheckoutPaymentActivity,
) : (com.elsavo.app.hpuikit.molecule.HPPlaceOrderView.Status) -> Unit {
    override fun invoke(p1: com.elsavo.app.hpuikit.molecule.HPPlaceOrderView.Status) {
        activity.binding.placeOrderView.setStatus(p1)
    }
}
