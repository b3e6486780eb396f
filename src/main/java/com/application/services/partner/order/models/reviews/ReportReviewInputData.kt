/*
 * Describes one input field of the report form, the shape used for both image_input and
 * text_input, with its hint, limit, info text and icon, type, id and required flag.
 */
package com.application.services.partner.order.models.reviews

import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isMandatory is a nullable Boolean, so a missing is_mandatory key gives null rather than false.
 */
data class ReportReviewInputData(
    @SerializedName("hint") @Expose val hint: String?,
    @SerializedName("max_limit") @Expose val maxLimit: Int?,
    @SerializedName("info") @Expose val info: ZMTextConfig?,
    @SerializedName("info_icon") @Expose val infoIcon: IconConfig?,
    @SerializedName("type") @Expose val type: String?,
    @SerializedName("is_mandatory") @Expose val isMandatory: Boolean?,
    @SerializedName("id") @Expose val id: String?,
)
