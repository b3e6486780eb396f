/*
 * Groups an ad's details for display: the list of duration options, an AdDetailsSnippetData block
 * and a free info text, each nullable when its key is missing.
 */
package com.application.services.partner.ads.models.snippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdDetailsSnippet(
    @SerializedName("duration_options")
    @Expose
    val durationOptions: List<AdDetailsDurationOptionItem>?,
    @SerializedName("ad_details")
    @Expose
    val adDetails: AdDetailsSnippetData?,
    @SerializedName("info_text")
    @Expose
    val infoText: String?
)
