package com.elsavo.app.v2.paymentv2

/** The kinds of bottom area the payment screen shows. */
enum class BottomContainerType {
    PLACE_ORDER_BUTTON,
    ACTION_BOTTOM_CONTAINER,
    PLACE_ORDER_BOX,
    PLACE_ORDER_BOX_FAILED
}
