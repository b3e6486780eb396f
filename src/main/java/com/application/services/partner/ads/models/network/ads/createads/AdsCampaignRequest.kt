package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body that carries either one campaign_id or a list in campaign_ids. Both are nullable,
 * so either key may be left out.
 */
class AdsCampaignRequest (

    @SerializedName("campaign_id")
    @Expose
    val campaignId: String?,

    @SerializedName("campaign_ids")
    @Expose
    val campaignIds: List<String>?

) {
    /** The outlets whose payment details are asked for ("res_ids", as the ads API names outlet lists). */
    @SerializedName("res_ids")
    @Expose
    var resIDList: List<String>? = null
}
