/*
 * Click handler that asks the orders view model to apply the "ARRIVED" filter, ignoring both
 * views; nothing happens while the view model is null.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View

class ArrivedClickListener(private val fragment: OrderFragment) : Function2<View, View, Unit> {

    override fun invoke(v: View, p1: View) {
            fragment.ordersViewModel?.applyFilter("ARRIVED", null)
    }
}
