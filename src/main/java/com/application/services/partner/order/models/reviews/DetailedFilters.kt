/*
 * Forms the outer level of a two-level filter tree: a key and title over a list of
 * DetailedFilterItem groups, each holding its own options.
 */
package com.application.services.partner.order.models.reviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DetailedFilters(
    @SerializedName("key")
    @Expose
    val key: String? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("items")
    @Expose
    val items: List<DetailedFilterItem>? = null
)
