/*
 * Gson-parsed rating payload; JSON key isSubmitted fills riderAlreadyRated, and questions is a
 * var, so the list can be replaced after parsing.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RiderRatingData(
    @Expose @SerializedName("rootQuestionId") val rootQuestionId: Int = 0,
    @Expose @SerializedName("isSubmitted") val riderAlreadyRated: Boolean = false,
    @Expose @SerializedName("questions") var questions: List<RatingQuestion>?,
)
