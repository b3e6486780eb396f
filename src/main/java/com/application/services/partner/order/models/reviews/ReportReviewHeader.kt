/*
 * Describes the top banner of a review-report screen as parsed from JSON: a centre image, title,
 * subtitle and background, each an optional snippet config.
 */
package com.application.services.partner.order.models.reviews

import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key centre_image fills the property named image; the other keys match their property
 * names.
 */
data class ReportReviewHeader(
    @SerializedName("centre_image") @Expose val image: ZMImageConfig?,
    @SerializedName("title") @Expose val title: ZMTextConfig?,
    @SerializedName("subtitle") @Expose val subtitle: ZMTextConfig?,
    @SerializedName("background") @Expose val background: ZMBgConfig?,
)
