package com.application.services.partner.utils

/** Helpers on a restaurant's state as the server reports it. */
object RestaurantUtils {

    /** Delivery status 0 is the normal, online state; any other value or none is not online. */
    fun isOnline(deliveryStatus: Int?): Boolean = deliveryStatus == 0
}
