/*
 * Targets a carousel snippet by id with an autoScroll flag; itemId is var, so it can be set after
 * parsing.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ToggleCarouselAutoScrollData(
    @Expose @SerializedName("snippet_id") val snippetId: String? = null,
    @Expose @SerializedName("auto_scroll") val autoScroll: Boolean? = null,
    @Expose @SerializedName("item_id") var itemId: String? = null
) : Serializable
