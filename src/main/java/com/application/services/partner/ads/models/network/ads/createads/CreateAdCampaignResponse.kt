/*
 * Gson envelope for the create ad campaign reply, holding a code, a status, a message and the
 * CreateAdCampaignData payload under the key data.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The data getter has no backing field and returns createAdCampaignData, so Gson never sees it and
 * the payload is read or written only once.
 */
data class CreateAdCampaignResponse(
    @Expose
    @SerializedName("code")
    val code: Int? = null,
    @Expose
    @SerializedName("data")
    val createAdCampaignData: CreateAdCampaignData? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("status")
    val status: String? = null
) {
    /** The payload ("data"), under the name the renew billing screen reads. */
    val data: CreateAdCampaignData?
        get() = createAdCampaignData
}
