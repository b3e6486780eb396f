/*
 * Describes how a complaint status is shown: styled title, subtitle and action texts, a background
 * color and a border, each null when the JSON lacks it.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * bgColorConfig and borderConfig read the JSON keys "bgColor" and "border".
 */
data class ComplaintStatusData(
    @Expose @SerializedName("title") val title: ZMTextConfig? = null,
    @Expose @SerializedName("subtitle") val subtitle: ZMTextConfig? = null,
    @Expose @SerializedName("bgColor") val bgColorConfig: ColorConfig? = null,
    @Expose @SerializedName("border") val borderConfig: ZMBgConfig? = null,
    @Expose @SerializedName("actionText") val actionText: ZMTextConfig? = null,
)
