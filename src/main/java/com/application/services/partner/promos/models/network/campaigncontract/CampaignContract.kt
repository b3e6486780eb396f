/*
 * Wraps the list Gson reads from campaign_contract_data; a missing key leaves it null rather than
 * empty.
 */
package com.application.services.partner.promos.models.network.campaigncontract

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CampaignContract(

    @SerializedName("campaign_contract_data")
    @Expose
    var campaignContractData: List<CampaignContractData>?
)
