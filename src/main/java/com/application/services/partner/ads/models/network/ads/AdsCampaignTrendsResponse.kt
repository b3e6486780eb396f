/*
 * Gson model for a trends reply: a code, status and message, plus the TrendsData payload under
 * "data". Each field stays null when its key is absent.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsCampaignTrendsResponse(

    @SerializedName("code")
    @Expose
    var code: Int?,

    @SerializedName("data")
    @Expose
    var data: TrendsData?,

    @SerializedName("message")
    @Expose
    var message: String?,

    @SerializedName("status")
    @Expose
    var status: String?
)
