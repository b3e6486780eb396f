/*
 * Returns the stored restaurant's id from PartnerSettings, or null when no restaurant is stored.
 */
package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.partner.utils.PartnerSettings

object RestaurantIdProvider : Function0<String?> {
    override fun invoke(): String? {
        return PartnerSettings.getRestaurant()?.id
    }
}
