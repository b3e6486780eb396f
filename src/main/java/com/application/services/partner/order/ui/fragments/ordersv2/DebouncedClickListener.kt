package com.application.services.partner.order.ui.fragments.ordersv2

import android.view.View

class DebouncedClickListener(private val ordersFragment: OrdersFragmentV2) : (view: View, clickedView: View) -> Unit {
    /**
     * Both views are ignored; any click only clears the search.
     */
    override fun invoke(view: View, clickedView: View) {
        with(ordersFragment) { clearSearch() }
    }
}
