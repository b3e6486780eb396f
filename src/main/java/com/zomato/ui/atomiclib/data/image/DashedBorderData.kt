/*
 * Holds the gap and width of each dash for a dashed border.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields are var, so they can be changed after parsing.
 */
data class DashedBorderData(
    @Expose
    @SerializedName("dash_gap")
    var dashGap:Float?=null,
    @Expose
    @SerializedName("dash_width")
    var dashWidth:Float?=null
) : Serializable{
}
