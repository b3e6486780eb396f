/*
 * Gson model for tooltip content, a text and a background colour string. BudgetPriceInfo and
 * BudgetSliderValueData both use it, and either field may be null.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ToolTipInfoData(
    @Expose
    @SerializedName("text")
    val text: String? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: String? = null
)
