package com.library.zomato.jumbo2.tables

/**
 * Step reached in a payment flow.
 */
enum class FlowState {
    FLOW_STATE_STATUS_UNSPECIFIED,
    FLOW_STATE_PAGE_OPENED,
    FLOW_STATE_API_TRIGGERED,
    FLOW_STATE_API_COMPLETED,
    FLOW_STATE_API_FAILED,
    FLOW_STATE_STATUS_SUCCESS,
    FLOW_STATE_STATUS_PENDING,
    FLOW_STATE_STATUS_FAILED
}
