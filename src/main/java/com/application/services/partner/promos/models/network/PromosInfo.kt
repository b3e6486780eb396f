/*
 * Gson model for a promo section: its list of Promo items, heading, subtitle, background colour
 * and collapse flags.
 */
package com.application.services.partner.promos.models.network

import com.application.services.partner.data.model.order.ColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The collapsible flag is read from the JSON key "collpsable", so that key string must match the
 * payload. A missing "promos" key leaves null rather than an empty list.
 */
data class PromosInfo(
    @SerializedName("promos")
    @Expose
    val promos: List<Promo>? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("sub_title")
    @Expose
    val subtitle: String? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("collpsable")
    @Expose
    val collapsible: Boolean? = null,
    @SerializedName("collapsed")
    @Expose
    val collapsed: Boolean? = null
)
