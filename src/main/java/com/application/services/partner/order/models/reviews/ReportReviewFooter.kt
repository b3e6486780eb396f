/*
 * Footer shown when reporting a review: a title text config, a background config, and a list of
 * disclaimer entries, each a title and image pair; the JSON key is singular.
 */
package com.application.services.partner.order.models.reviews

import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportReviewFooter(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,
    @SerializedName("disclaimer")
    @Expose
    val disclaimers: List<ReportReviewFooterInfo>?,
    @SerializedName("background")
    @Expose
    val background: ZMBgConfig?

)
