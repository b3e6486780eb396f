/*
 * Carries ring-alert and order-delay settings mapped from JSON keys by Gson; only
 * isRingAlertingEnabled is non-null, so it cannot express an absent value.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DelayData(
    @Expose
    @SerializedName("is_alerting_enabled")
    val isRingAlertingEnabled: Boolean,

    @Expose
    @SerializedName("ringing_interval_min")
    val ringingIntervalInMins: Int? = null,

    @Expose
    @SerializedName("button_text")
    val buttonText: String? = null,

    @Expose
    @SerializedName("is_delay_enabled")
    val isOrderDelayEnabled: Boolean?,
)
