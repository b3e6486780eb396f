package com.library.zomato.jumbo2.tables

/**
 * Pinning mechanism in use: the normal OkHttp flow or the Cronet flow.
 */
enum class FlowType {
    PINNING_MECHANISM_UNSPECIFIED,
    NORMAL_FLOW,
    CRONET_FLOW
}
