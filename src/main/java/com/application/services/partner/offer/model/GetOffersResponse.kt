/*
 * Carries the offers-list reply parsed by Gson: a permission text, an active offer count and a
 * list of snippets.
 */
package com.application.services.partner.offer.model

import com.application.services.partner.ui.snippet.SnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Snippets are read from either the "snippets" or the "tiles" key, and a missing key leaves its
 * field null.
 */
data class GetOffersResponse(
    @Expose
    @SerializedName("permission_text")
    val permissionText: String?,

    @Expose
    @SerializedName("active_offers_count")
    val activeOffersCount: Int?,

    @Expose
    @SerializedName("snippets", alternate = ["tiles"])
    val snippets: List<SnippetData>?
)
