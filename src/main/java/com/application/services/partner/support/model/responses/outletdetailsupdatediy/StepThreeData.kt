/*
 * Holds only a step label and step count for step three, the same first two fields as StepOneData.
 */
package com.application.services.partner.support.model.responses.outletdetailsupdatediy

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StepThreeData(
    @Expose
    @SerializedName("step_text")
    val stepText: String?,
    @Expose
    @SerializedName("step_count")
    val stepCount: String?
)
