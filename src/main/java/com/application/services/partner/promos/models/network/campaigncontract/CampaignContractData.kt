/*
 * Holds one entry of the campaign contract list, an id paired with its info text, both nullable.
 */
package com.application.services.partner.promos.models.network.campaigncontract

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CampaignContractData(

    @SerializedName("id")
    @Expose
    var id: Int?,

    @SerializedName("info")
    @Expose
    var info: String?
)
