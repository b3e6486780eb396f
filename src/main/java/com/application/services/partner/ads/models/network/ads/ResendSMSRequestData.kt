/*
 * Gson body pairing a res_id with a campaign_id, where either may be null.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResendSMSRequestData(
    @SerializedName("res_id") @Expose val resId: Int?,
    @SerializedName("campaign_id") @Expose val campaignId: Int?
)
