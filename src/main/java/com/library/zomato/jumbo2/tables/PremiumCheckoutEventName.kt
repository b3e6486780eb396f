package com.library.zomato.jumbo2.tables

/**
 * Animation event of the premium checkout.
 */
enum class PremiumCheckoutEventName {
    EVENT_NAME_UNSPECIFIED,
    CRYSTAL_POLLING_ANIMATION_STATE,
    ORDER_SUCCESS_ANIMATION_STATE
}
