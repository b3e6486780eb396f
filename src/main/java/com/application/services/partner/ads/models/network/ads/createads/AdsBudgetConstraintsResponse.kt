/*
 * Gson model of a budget constraints response: numeric code, status and message strings, and the
 * constraint payload read from the data key into adsBudgetConstraintData.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsBudgetConstraintsResponse(
    @Expose
    @SerializedName("code")
    val code: Int? = null,

    @Expose
    @SerializedName("data")
    val adsBudgetConstraintData: AdsBudgetConstraintsData? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("status")
    val status: String? = null,
)
