package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * A border as the API sends it: stroke width and corner radius in dp, and its colours (a single
 * colour, or the stops of a gradient stroke).
 */
data class Border(
    @Expose @SerializedName("width") val width: Float? = null,
    @Expose @SerializedName("colors") val colors: List<ColorData>? = null,
    @Expose @SerializedName("radius") val radius: Float? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("config") val config: Config? = null,
) : Serializable {

    /** The corner radius (radius) under the name the snippet views read it by. */
    val cornerRadius: Float?
        get() = radius

    /** The stroke width (width) under the name the snippet views read it by. */
    val strokeWidth: Float?
        get() = width

    /**
     * The sides that get a border; null sides follow the whole border.
     */
    data class Config(
        @Expose @SerializedName("top") val top: Boolean? = null,
        @Expose @SerializedName("bottom") val bottom: Boolean? = null,
        @Expose @SerializedName("left") val left: Boolean? = null,
        @Expose @SerializedName("right") val right: Boolean? = null,
    ) : Serializable
}
