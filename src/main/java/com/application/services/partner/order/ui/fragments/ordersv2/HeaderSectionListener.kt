/*
 * On a non-null selected id, asks ordersFragment to reload just the HEADER section; null is
 * ignored and the id's value is unused.
 */
package com.application.services.partner.order.ui.fragments.ordersv2

import com.application.services.partner.order.models.OrderItem2

class HeaderSectionListener(private val ordersFragment: OrdersFragmentV2) : (Int?) -> Unit {
    override fun invoke(selectedId: Int?) {
        selectedId?.let {
            with(ordersFragment) { loadSections(listOf(OrderItem2.HEADER)) }
        }
    }
}
