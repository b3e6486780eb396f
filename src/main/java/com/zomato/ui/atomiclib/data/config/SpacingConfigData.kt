/*
 * Holds four optional paddings read from JSON keys; each defaults to null, so an absent key stays
 * distinguishable from an explicit zero.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SpacingConfigData(
    @Expose @SerializedName("top_padding") val topPadding: Int? = null,
    @Expose @SerializedName("bottom_padding") val bottomPadding: Int? = null,
    @Expose @SerializedName("start_padding") val startPadding: Int? = null,
    @Expose @SerializedName("end_padding") val endPadding: Int? = null
) : Serializable
