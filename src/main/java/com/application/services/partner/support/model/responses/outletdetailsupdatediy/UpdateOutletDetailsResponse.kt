/*
 * Holds the reply for the outlet-details update flow as Gson parses it: up to three step payloads,
 * an optional location update ticket id, feature flags and banners. Every field is nullable, so
 * readers must handle any part that is missing from the reply.
 */
package com.application.services.partner.support.model.responses.outletdetailsupdatediy

import com.application.services.partner.data.model.CustomBannerConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateOutletDetailsResponse(
    @Expose
    @SerializedName("step_one")
    val stepOneData : StepOneData?,

    @Expose
    @SerializedName("step_two")
    val stepTwoData : StepTwoData?,

    @Expose
    @SerializedName("step_three")
    val stepThreeData : StepThreeData?,

    @Expose
    @SerializedName("res_location_update_ticket_id")
    val resLocationUpdateTicketId : String? = null,

    @Expose
    @SerializedName("is_one_support")
    val isOneSupport: Boolean? = null,

    @Expose
    @SerializedName("is_location_bucketisation_enabled")
    val isLocationDIYBucketisationEnabled: Boolean?,

    @Expose
    @SerializedName("is_auto_location_update_enabled")
    val isAutoLocationUpdateEnabled: Boolean?,

    @Expose
    @SerializedName("banners")
    val banners : List<CustomBannerConfig>?

) {
    // The steps under the names their readers use
    val stepOne: StepOneData? get() = stepOneData
    /**
     * Like stepOne, these only read the parsed fields back, so they add no JSON keys and have no
     * state of their own.
     */
    val stepTwo: StepTwoData? get() = stepTwoData
    val stepThree: StepThreeData? get() = stepThreeData
}
