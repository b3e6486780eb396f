package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page to refresh, by its type (for example "crystal"); a "refresh_pages" action carries a
 * list of them.
 */
data class RefreshPagesData(
    @Expose @SerializedName("page_type") val pageType: String? = null
) : Serializable
