/*
 * One entry in a rail of filters, parsed by Gson: title and subtitle text configs, a background
 * config, the post value string, and an is_applied flag.
 */
package com.application.services.partner.order.models.reviews

import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because isApplied is a nullable Boolean, a missing key gives null, which callers must treat
 * apart from false.
 */
data class RailFilterItem(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,
    @SerializedName("post_value")
    @Expose
    val postValue: String?,
    @SerializedName("is_applied")
    @Expose
    val isApplied: Boolean?,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ZMBgConfig?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: ZMTextConfig?
)
