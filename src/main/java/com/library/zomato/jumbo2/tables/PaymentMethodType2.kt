package com.library.zomato.jumbo2.tables

/**
 * Payment method of an order transaction metric.
 */
enum class PaymentMethodType2 {
    PAYMENT_METHOD_TYPE_UNSPECIFIED
}
