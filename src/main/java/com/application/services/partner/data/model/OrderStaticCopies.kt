/*
 * Carries display text for order screens, filled by Gson from the JSON keys named in each
 * @SerializedName.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson builds it without running the constructor, and a key missing
 * from the JSON leaves that field null.
 */
data class OrderStaticCopies(
    @SerializedName("new_order_bottom_message")
    @Expose
    val scheduledNewOrderBottomMsg: String?,
    @SerializedName("order_kpt_delay_delayed_title")
    @Expose
    val kptDelayedTitle: String?,
    @SerializedName("order_kpt_delay_delayed_subtitle")
    @Expose
    val kptDelayedSubtitle: String?,
    @SerializedName("order_kpt_delay_on_time_title")
    @Expose
    val kptOnTimeTitle: String?,
    @SerializedName("order_kpt_delay_on_time_subtitle")
    @Expose
    val kptOnTimeSubtitle: String?,
    @SerializedName("rider_waiting_for_min")
    @Expose
    val riderWaitingForMinText: String?
)
