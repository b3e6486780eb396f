/*
 * Gson model for one labelled value row, with optional secondary text and tooltip data parsed from
 * the nested tool_tip_info object as ToolTipInfoData.
 */
package com.application.services.partner.ads.models.network.ads

import com.application.services.partner.ads.models.network.ads.createads.ToolTipInfoData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DetailInfo(
        @SerializedName("param_name") @Expose val paramName: String? = null,
        @SerializedName("value") @Expose val value: String? = null,
        @SerializedName("sub_text") @Expose val subText: String? = null,
        @SerializedName("tool_tip_info") @Expose val toolTipText: ToolTipInfoData? = null
)
