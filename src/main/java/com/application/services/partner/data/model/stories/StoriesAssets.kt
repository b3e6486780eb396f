/*
 * Top-level holder whose JSON stories array Gson reads into a nullable campaign list.
 */
package com.application.services.partner.data.model.stories

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StoriesAssets(
    @SerializedName("stories")
    @Expose
    val campaigns: List<StoriesCampaign>?,
)
