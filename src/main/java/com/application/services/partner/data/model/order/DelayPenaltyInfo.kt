/*
 * Carries the delay-penalty messages for an order, bound from JSON by Gson.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class can be built with no arguments; penaltyApplied reads
 * "isPenaltyApplicable" and is false unless set.
 */
data class DelayPenaltyInfo(
    @Expose
    @SerializedName("title")
    val delayPenaltyTitle: AppMessage? = null,
    @Expose
    @SerializedName("penaltyDetails")
    val delayPenaltyDetails: List<AppMessage>? = null,
    @Expose
    @SerializedName("penaltyDetails2")
    val delayPenaltyDetails2: List<AppMessage>? = null,
    @Expose
    @SerializedName("isPenaltyApplicable")
    val penaltyApplied: Boolean = false,
)
