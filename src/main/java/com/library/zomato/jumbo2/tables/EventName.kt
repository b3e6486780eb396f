package com.library.zomato.jumbo2.tables

/**
 * Payment flow that an order transaction metric belongs to.
 */
enum class EventName {
    EVENT_NAME_UNSPECIFIED,
    EVENT_MAKE_PAYMENT_FLOW,
    EVENT_COMPLETE_PAYMENT_FLOW,
    EVENT_VERIFY_PAYMENT_STATUS_FLOW,
    EVENT_RETRY_BOTTOMSHEET_FLOW
}
