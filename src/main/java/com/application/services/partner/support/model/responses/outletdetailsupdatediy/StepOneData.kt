/*
 * Holds the content for step one of the outlet details update: a step label and count, outlet name
 * and address inputs, location data, a map flag and the primary button config.
 */
package com.application.services.partner.support.model.responses.outletdetailsupdatediy

import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isMapEnabled is a nullable Boolean, so callers must decide what an absent value means.
 */
data class StepOneData(
    @Expose
    @SerializedName("step_text")
    val stepText: String?,
    @Expose
    @SerializedName("step_count")
    val stepCount: String?,
    @Expose
    @SerializedName("outlet_name")
    val outletName: InputTextData?,
    @Expose
    @SerializedName("outlet_address")
    val outletAddress: InputTextData?,
    @Expose
    @SerializedName("location_data")
    val locationData: LocationData?,
    @Expose
    @SerializedName("is_map_enabled")
    val isMapEnabled: Boolean?,
    @Expose
    @SerializedName("primary_button")
    val primaryButton: ZMButtonConfig?
)
