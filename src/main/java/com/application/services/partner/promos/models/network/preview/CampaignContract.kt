/*
 * Gson model of a preview's campaign contract: two optional strings, each left null when its JSON
 * key is absent.
 */
package com.application.services.partner.promos.models.network.preview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CampaignContract(
    @Expose @SerializedName("text")
    val text: String? = null,
    @Expose @SerializedName("text_contract")
    val textContract: String? = null
)
