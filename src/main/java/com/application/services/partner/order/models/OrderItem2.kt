package com.application.services.partner.order.models

import com.google.gson.annotations.SerializedName

/**
 * Sections of the orders page that a page-data request asks for, and that a response may carry.
 */
enum class OrderItem2 {
    @SerializedName("header")
    HEADER,

    @SerializedName("tabs")
    TABS,

    @SerializedName("alert_config")
    ALERT_CONFIG
}
