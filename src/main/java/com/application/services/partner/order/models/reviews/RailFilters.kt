/*
 * A rail of filter items grouped under a string key; Gson maps the JSON items list onto item.
 */
package com.application.services.partner.order.models.reviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RailFilters(
    @SerializedName("key")
    @Expose
    val key: String?,
    @SerializedName("items")
    @Expose
    val item: List<RailFilterItem>?
)
