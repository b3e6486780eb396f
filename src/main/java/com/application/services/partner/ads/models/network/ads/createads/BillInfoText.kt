/*
 * Describes one billing info entry: a parameter name with its value, type strings, info text, an
 * optional ToolTipInfoData and a background color, all filled by Gson.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each value stays a raw String or null here; nothing converts bgColor or valueType, so any
 * parsing is left to the reader of this object.
 */
data class BillInfoText(
    @SerializedName("param_name")
    @Expose
    val paramName: String? = null,
    @SerializedName("value")
    @Expose
    val value: String? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("value_type")
    @Expose
    val valueType: String? = null,
    @SerializedName("text_info")
    @Expose
    val textInfo: String? = null,
    @SerializedName("tool_tip_info")
    @Expose
    val toolTipInfo: ToolTipInfoData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: String? = null
)
