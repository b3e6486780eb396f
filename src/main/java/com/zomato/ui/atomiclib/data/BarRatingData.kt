/*
 * Adds to RatingData four optional colours read from JSON: a border and a background colour for
 * both an inner and an outer container. Each stays null when its key is missing.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BarRatingData : RatingData() {

    @Expose
    @SerializedName("container_border_color")
    var containerBorderColor: ColorData? = null

    @Expose
    @SerializedName("container_bg_color")
    var containerBgColor: ColorData? = null

    @Expose
    @SerializedName("outer_container_border_color")
    var outerContainerBorderColor: ColorData? = null

    @Expose
    @SerializedName("outer_container_bg_color")
    var outerContainerBgColor: ColorData? = null
}
