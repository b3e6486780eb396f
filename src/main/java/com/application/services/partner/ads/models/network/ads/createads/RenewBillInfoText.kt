/*
 * Gson model pairing a parameter name with a list of StylisedValue parts for renewal billing text.
 * Both stay null when their keys are missing.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RenewBillInfoText(
    @Expose
    @SerializedName("param_name")
    val paramName: String? = null,
    @Expose
    @SerializedName("value")
    val value: List<StylisedValue>? = null
)
