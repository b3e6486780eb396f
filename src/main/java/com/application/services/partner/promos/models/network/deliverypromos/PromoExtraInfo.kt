/*
 * Gson model for an expandable extra-info section with a title, a list of PreviewInput details and
 * an isExpanded flag.
 */
package com.application.services.partner.promos.models.network.deliverypromos

import com.application.services.partner.promos.models.network.preview.PreviewInput
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isExpanded is held as a String rather than a Boolean, so any check on it compares text.
 */
data class PromoExtraInfo(
    @Expose
    @SerializedName("detailsList")
    val detailsList: List<PreviewInput>? = null,
    @Expose
    @SerializedName("isExpanded")
    val isExpanded: String? = null,
    @Expose
    @SerializedName("title")
    val title: String? = null
)
