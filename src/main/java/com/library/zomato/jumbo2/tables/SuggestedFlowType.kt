package com.library.zomato.jumbo2.tables

/**
 * Which suggestion led to a payment attempt.
 */
enum class SuggestedFlowType {
    SUGGESTED_FLOW_TYPE_UNSPECIFIED,
    SUGGESTED_FLOW_TYPE_RETRY_PAYMENTS,
    SUGGESTED_FLOW_TYPE_SUGGESTED_PAYMENTS_OPTIONS
}
