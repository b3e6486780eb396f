package com.library.zomato.jumbo2.tables

/**
 * Outcome reported by a payment api.
 */
enum class PaymentApiStatus {
    PAYMENT_API_STATUS_UNSPECIFIED,
    PAYMENT_API_STATUS_SUCCESS,
    PAYMENT_API_STATUS_PENDING,
    PAYMENT_API_STATUS_FAILED
}
