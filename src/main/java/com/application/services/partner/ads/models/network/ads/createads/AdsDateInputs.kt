/*
 * Gson model that pairs a tab id with its date constraints and a list of input entries for that
 * tab. Any of the three may be null.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsDateInputs(
    @SerializedName("tab_id")
    @Expose
    val tabId: String? = null,

    @SerializedName("date_constraints")
    @Expose
    val dateConstraint: DateConstraint? = null,

    @SerializedName("inputs")
    @Expose
    val inputs: List<AdsInputs>? = null
)
