package com.library.zomato.jumbo2.tables

/**
 * How a payment is completed.
 */
enum class PaymentFlowType {
    PAYMENT_FLOW_TYPE_UNSPECIFIED,
    PAYMENT_FLOW_TYPE_REDIRECTION,
    PAYMENT_FLOW_TYPE_NATIVE_OTP,
    PAYMENT_FLOW_TYPE_DIRECT_POLLING,
    PAYMENT_FLOW_TYPE_UPI,
    PAYMENT_FLOW_TYPE_BANK_TRANSFER
}
