/*
 * Gson model of a feedback screen's title and subtitle, both nullable and null by default.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedbackTitle(
    @Expose @SerializedName("title") val feedbackTitle: String? = null,
    @Expose @SerializedName("subtitle") val feedbackSubtitle: String? = null
)
