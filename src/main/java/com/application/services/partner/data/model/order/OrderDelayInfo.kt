package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One state of an order's delay state machine: its status and the time window, as date texts,
 * in which it applies.
 */
data class OrderDelayInfo(
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("startTime")
    val startTime: String? = null,
    @Expose
    @SerializedName("endTime")
    val endTime: String? = null
)
