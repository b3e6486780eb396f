/*
 * Represents one statistic row: a subtitle and its value, both kept as strings, plus icon font and
 * icon color strings.
 */
package com.application.services.partner.statistics.data.resops

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Value(
    @Expose
    @SerializedName("subtitle")
    val subtitle:String?,
    @Expose
    @SerializedName("value")
    val value:String?,
    @Expose
    @SerializedName("iconfont")
    val iconFont:String?,
    @Expose
    @SerializedName("icon_color")
    val iconColor:String?
)
