/*
 * Gson model for one guideline section: a header, an optional url and the ContractItem text
 * entries listed under it.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContractGuidelineDetail(
        @SerializedName("header") @Expose val header: String? = null,
        @SerializedName("url") @Expose val url: String? = null,
        @SerializedName("items") @Expose val items: List<ContractItem>? = null
)
