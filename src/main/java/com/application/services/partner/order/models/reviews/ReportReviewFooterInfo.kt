/*
 * One disclaimer entry in the report review footer, pairing a title text config with an image
 * config; either may be null.
 */
package com.application.services.partner.order.models.reviews

import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportReviewFooterInfo(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,
    @SerializedName("image")
    @Expose
    val image: ZMImageConfig?
)
