/*
 * Gson envelope for the guidelines reply, carrying code, message and status next to the guidelines
 * payload read from the JSON key data.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContractGuidelineResponse(
        @SerializedName("code") @Expose val code: Int? = null,
        @SerializedName("data") @Expose val camapignGuidelineData: ContractGuidelineData? = null,
        @SerializedName("message") @Expose val message: String? = null,
        @SerializedName("status") @Expose val status: String? = null
) {
    /** The guidelines ("data") under the name the guidelines screen reads. */
    val guidelineData: ContractGuidelineData?
        get() = camapignGuidelineData
}
