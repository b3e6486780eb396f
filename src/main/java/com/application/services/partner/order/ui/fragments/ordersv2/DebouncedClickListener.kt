/*
 * Two-view click callback that ignores both views and asks ordersFragment to clear its search.
 */
package com.application.services.partner.order.ui.fragments.ordersv2

import android.view.View

class DebouncedClickListener(private val ordersFragment: OrdersFragmentV2) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        with(ordersFragment) { clearSearch() }
    }
}
