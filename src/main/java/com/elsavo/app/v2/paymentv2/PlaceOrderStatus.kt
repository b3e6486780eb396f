package com.elsavo.app.v2.paymentv2

/** Where placing the order stands on the payment screen. */
enum class PlaceOrderStatus {
    PLACE_BUTTON,
    PAYMENT_STARTED,
    ORDER_PLACED,
    ERROR
}
