/*
 * Gathers an action, the campaign ids it applies to, and otp, txn_id and context_id values for
 * serialization with Gson, which by default omits fields left null.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateCampaignRequest(
    @Expose
    @SerializedName("action")
    val action: String? = null,

    @Expose
    @SerializedName("campaign_ids")
    val campaignIds: List<String>? = null,

    @Expose
    @SerializedName("otp")
    val otp: String? = null,

    @Expose
    @SerializedName("txn_id")
    val txnID: String? = null,

    @Expose
    @SerializedName("context_id")
    val contextID: String? = null,
)
