/*
 * Gson model for the guidelines content: a title and the list of detail sections, each null when
 * the JSON omits it.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContractGuidelineData(
        @SerializedName("title") @Expose val title: String? = null,
        @SerializedName("details") @Expose val details: List<ContractGuidelineDetail>? = null
)
