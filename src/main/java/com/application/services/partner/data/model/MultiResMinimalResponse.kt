/*
 * Carries a minimal restaurant listing: a count, the list of entities, a NoOutletConfig, an
 * optional top strip banner and a list of per-restaurant snippet configs.
 */
package com.application.services.partner.data.model

import com.application.services.partner.ui.snippet.model.ZMStripBanner
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key entities maps to multiResList, and top_strip_banner maps to topBanner; count is the
 * only non-null field.
 */
data class MultiResMinimalResponse(

    @SerializedName("count")
    @Expose
    val count: Int,

    @SerializedName("entities")
    @Expose
    val multiResList: List<RestaurantMinimal>?,

    @SerializedName("no_outlet_config")
    @Expose
    val noOutletConfig: NoOutletConfig?,

    @SerializedName("top_strip_banner")
    @Expose
    val topBanner: ZMStripBanner? =null,

    @SerializedName("res_snippets")
    @Expose
    val resSnippets: List<RestaurantMinimalConfig>?
)
