/*
 * Forwards a tapped restaurant card's data to the fragment's onResCardTapped handler, as a
 * function value.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.data.model.RestaurantCardRVData

internal class ResCardTapAdapter constructor(private val fragment: ResSelectorFragment) : (RestaurantCardRVData) -> Unit {
    override operator fun invoke(p0: RestaurantCardRVData) = fragment.onResCardTapped(p0)

}
