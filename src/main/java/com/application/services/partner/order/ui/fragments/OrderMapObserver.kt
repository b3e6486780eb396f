/*
 * Forwards each map of aerobar items to the restaurant view model, and does nothing while that
 * view model is null.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.ui.viewrenderers.AeroBarRvData

class OrderMapObserver(
    private val fragment: OrderFragment,
) : (Map<String, List<AeroBarRvData>>) -> Unit {
    override fun invoke(map: Map<String, List<AeroBarRvData>>) {
        fragment.restaurantViewModel?.putAerobarItems(map)
    }
}
