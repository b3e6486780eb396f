/*
 * Gson model for a titled testimony section whose entries come from testimony_list. Both the list
 * and the title may be null.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsIntroTestimony(
    @SerializedName("testimony_list")
    @Expose
    val testimonyList: List<AdsTestimonyData>? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null,
)
