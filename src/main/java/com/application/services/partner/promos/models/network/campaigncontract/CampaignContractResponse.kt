/*
 * Wraps a campaign contract reply: Gson fills code, message and status, and reads the
 * CampaignContract payload from the data key.
 */
package com.application.services.partner.promos.models.network.campaigncontract

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CampaignContractResponse(

    @SerializedName("code")
    @Expose
    var code: Int?,

    @SerializedName("data")
    @Expose
    var campaignContract: CampaignContract?,

    @SerializedName("message")
    @Expose
    var message: String?,

    @SerializedName("status")
    @Expose
    var status: String?
)
