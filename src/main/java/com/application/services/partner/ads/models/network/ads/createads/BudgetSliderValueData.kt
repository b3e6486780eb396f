/*
 * Gson model for one end of a budget slider: a numeric value, the text to display for it and an
 * optional tooltip, each null when absent.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BudgetSliderValueData(
    @Expose
    @SerializedName("value")
    val value: Int? = null,
    @Expose
    @SerializedName("display_text")
    val displayText: String? = null,
    @Expose
    @SerializedName("tool_tip_info")
    val toolTipInfo: ToolTipInfoData? = null
)
