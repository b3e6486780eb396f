/*
 * Maps a restaurant card configuration from JSON with Gson: text configs for title, description
 * and info, an image config, a toggle config, an id and a deeplink.
 */
package com.application.services.partner.data.model

import com.application.services.partner.ui.snippet.model.ToggleConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * `id` arrives as an Int here, while `RestaurantCardRVData` keeps its id as a String.
 */
data class RestaurantMinimalConfig(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig? = null,
    @SerializedName("desc")
    @Expose
    val desc: ZMTextConfig? = null,
    @SerializedName("info")
    @Expose
    val info: ZMTextConfig? = null,
    @SerializedName("id")
    @Expose
    val id: Int? = null,
    @SerializedName("image")
    @Expose
    val image: ZMImageConfig? = null,
    @SerializedName("toggle")
    @Expose
    val toggle: ToggleConfig? = null,
    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null
)
