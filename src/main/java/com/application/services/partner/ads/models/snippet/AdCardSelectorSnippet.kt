/*
 * Wraps a titled list of AdCardSelectorItem cards with an optional subtitle, and cards may be null
 * when the key is absent.
 */
package com.application.services.partner.ads.models.snippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdCardSelectorSnippet(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String?,
    @SerializedName("cards")
    @Expose
    val cards: List<AdCardSelectorItem>?
)
