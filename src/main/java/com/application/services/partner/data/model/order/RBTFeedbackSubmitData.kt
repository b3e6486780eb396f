/*
 * Gson payload that pairs a tab id with optional rider feedback, written under the keys tab_id and
 * rider_rbt_data.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RBTFeedbackSubmitData(
    @SerializedName("tab_id")
    @Expose
    private val id: String,
    @SerializedName("rider_rbt_data")
    @Expose
    private val riderDataRider: RiderFeedbackData?
)
