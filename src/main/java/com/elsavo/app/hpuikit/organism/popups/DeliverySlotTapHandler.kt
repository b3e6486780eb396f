/*
 * Forwards a tap on a delivery slot row to the owning view holder's onSlotClick callback, passing
 * this row's slot config.
 */
package com.elsavo.app.hpuikit.organism.popups

import android.view.View

class DeliverySlotTapHandler(
    private val adapter: HPCheckoutDeliverySlotsPopup.CheckoutDeliverySlotAdapter.ViewHolder,
    private val config: HPCheckoutDeliverySlotsPopup.CheckoutDeliverySlotConfig,
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onSlotClick.invoke(config)
    }
}
