/*
 * Holds one point with numeric x and y values and their text labels, read by Gson from JSON and
 * passed between Android components as a Parcelable generated by @Parcelize.
 */
package com.application.services.partner.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson accepts either the value key or the alternate key when reading, but writes only the value
 * key, so input "y_axis" is written back out as "yAxis".
 */
@Parcelize
data class ZBarEntry(
    @Expose @SerializedName(value = "yAxis", alternate = ["y_axis"])
    val yAxis: Float?,
    @Expose @SerializedName(value = "xAxis", alternate = ["x_axis"])
    val xAxis: Float?,
    @Expose @SerializedName(value = "display_xAxis", alternate = ["title_x_axis"])
    val xAxisLabel: String?,
    @Expose @SerializedName(value = "display_yAxis", alternate = ["tooltip_title"])
    val yAxisLabel: String?
) : Parcelable
