/*
 * Wraps the layout info of a campaign-creation status response; a missing "layout_info" key leaves
 * it null.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdCampaignCreationStatusData(
    @SerializedName("layout_info")
    @Expose
    val layoutInfo: AdCampaignCreationStatusLayoutData? = null,
)
