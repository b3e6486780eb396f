/*
 * Gson model for a single guideline line, whose text is null when absent.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContractItem(
        @SerializedName("text") @Expose val text: String? = null
)
