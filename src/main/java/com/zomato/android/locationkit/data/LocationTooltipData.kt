/*
 * Pairs a tooltip type string with its ZTooltipDataContainer payload, read from the JSON keys
 * "type" and "data"; either stays null when its key is absent.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import java.io.Serializable

data class LocationTooltipData(
        @Expose
        @SerializedName("type")
        val type: String? = null,

        @Expose
        @SerializedName("data")
        val data: ZTooltipDataContainer? = null
): Serializable
