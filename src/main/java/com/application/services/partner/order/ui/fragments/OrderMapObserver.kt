package com.application.services.partner.order.ui.fragments

class OrderMapObserver(
    private val fragment: OrderFragment,
) : (Map<String, List<AerobarPair>>) -> Unit {
    /**
     * The map is passed through unchanged to the restaurant view model.
     */
    override fun invoke(map: Map<String, List<AerobarPair>>) {
        fragment.restaurantViewModel?.putAerobarItems(map)
    }
}
