/*
 * Maps a restaurant selection model to its id, rendered as a string through a string template.
 */
package com.application.services.partner.offer.ui.offerconfig

import com.application.services.partner.offer.ui.restaurantselection.RestaurantSelectionResModel

object RestaurantIdMapper : Function1<RestaurantSelectionResModel, String> {
    override fun invoke(it: RestaurantSelectionResModel) = "${it.id}"
}
