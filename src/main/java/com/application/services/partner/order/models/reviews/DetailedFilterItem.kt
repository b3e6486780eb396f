/*
 * Describes one filter group inside a detailed filter: its name, key and selection type, plus its
 * RailFilterItem options. Any field missing from the JSON stays null.
 */
package com.application.services.partner.order.models.reviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DetailedFilterItem(
    @SerializedName("name")
    @Expose
    val name: String? =null,
    @SerializedName("selection_type")
    @Expose
    val selectionType: String? =null,
    @SerializedName("items")
    @Expose
    val items: List<RailFilterItem>? = null,
    @SerializedName("key")
    @Expose
    val key: String?=null
)
