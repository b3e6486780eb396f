/*
 * Progress data for a type 28 snippet's right container: current value, maximum value, and the
 * fill and background colours.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Both value and maxValue may be null, so a fraction such as 3f of 4f giving 0.75 needs both
 * present.
 */
data class V3Type28ProgressContainer(
    @Expose
    @SerializedName("value")
    val value: Float? = null,
    @Expose
    @SerializedName("max_value")
    val maxValue: Float? = null,
    @Expose @SerializedName("progress_color") val progressColor: ColorData? = null,
    @Expose @SerializedName("bg_color") val progressBGColor: ColorData? = null
) : Serializable
