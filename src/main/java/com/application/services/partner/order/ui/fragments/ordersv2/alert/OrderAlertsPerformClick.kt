/*
 * Invoking it fires the fragment's aerobar click handlers; it does nothing while binding is null.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.alert

class OrderAlertsPerformClick(private val fragment: OrderAlertsFragment) :(() -> Unit) {
    override fun invoke(){

        with(fragment)
        {
            binding?.aerobar?.performClick()

        }
    }
}
