package com.application.services.partner.utils

/** The signed-in partner's identifiers as the customer-issue popups tag their events with. */
object PartnerUtils {
    /** The restaurant the app currently works for (PartnerSettings.resId). */
    val appRestaurantId: String
        get() = PartnerSettings.resId
}
