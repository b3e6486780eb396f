/*
 * Extends the tag model with a numeric rating and colours for filled stars, unfilled stars and a
 * default, all read by Gson.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class RatingData : TagSnippetData(), Serializable {
    @SerializedName("value")
    @Expose
    var value: Double? = null

    /**
     * Gson accepts either the "starColor" or the "star_color" key here, and writes "starColor".
     */
    @SerializedName(value = "starColor", alternate = ["star_color"])
    @Expose
    var starColor: ColorData? = null

    @SerializedName("star_unfilled_color")
    @Expose
    var starUnfilledColor: ColorData? = null

    @SerializedName("default_color")
    @Expose
    var defaultColor: ColorData? = null
}
