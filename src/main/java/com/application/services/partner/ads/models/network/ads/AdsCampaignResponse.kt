/*
 * Gson model for a response envelope: the numeric code and zCode, the status and message strings,
 * the campaign page under "data" and the "authData" block. Any key the server leaves out stays
 * null.
 */
package com.application.services.partner.ads.models.network.ads

import com.application.services.partner.data.UnauthorisedData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsCampaignResponse(
    @Expose
    @SerializedName("code")
    var code: Int?,
    @Expose
    @SerializedName("data")
    var adsCampaignDataInfo: AdsCampaignDataInfo?,
    @Expose
    @SerializedName("message")
    var message: String?,
    @Expose
    @SerializedName("status")
    var status: String?,
    @Expose
    @SerializedName("zCode")
    var zCode: Int?,

    @Expose
    @SerializedName("authData")
    var unauthorisedData: UnauthorisedData?
) {
    /**
     * This empty companion object has no members of its own. It only gives extension functions a
     * receiver, AdsCampaignResponse.Companion.
     */
    companion object

    /** The campaign page ("data") under the name the campaign curators read. */
    val adsCampaignData: AdsCampaignDataInfo?
        get() = adsCampaignDataInfo
}
