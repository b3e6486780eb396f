package com.application.services.partner.menu.home.helper

/**
 * The menu an item or category belongs to, with the service role string the API uses for it.
 */
enum class OrderType2(val value: String) {
    DELIVERY("DELIVERY_TAKEAWAY"),
    SINGLE_SERVE("SINGLE_SERVE_ROLE");

    /** The service role string, under the name the service config lookups read. */
    val id: String get() = value

    companion object {
        /** The order type of a service role string, or null when none matches. */
        fun fromValue(value: String?): OrderType2? = entries.firstOrNull { it.value == value }

        /** Like [fromValue], but an unknown or missing role is the delivery menu. */
        fun from(value: String?): OrderType2 = fromValue(value) ?: DELIVERY

        /** The service role string sent to the API for [orderType]; null when there is none. */
        fun getKey(orderType: OrderType2?): String? = orderType?.value
    }
}
