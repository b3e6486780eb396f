/*
 * Gson model that pairs a filter_info payload with a modal_config button state, plus an isTracked
 * flag; both parsed fields are private.
 */
package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FilterActionData(
    @SerializedName("filter_info")
    @Expose
    private val filterInfo: SearchData.FilterInfo? = null,
    @SerializedName("modal_config")
    @Expose
    private val filterButtonState: FilterObject.FilterButtonState? = null,
    val isTracked: Boolean = false
) : Serializable
