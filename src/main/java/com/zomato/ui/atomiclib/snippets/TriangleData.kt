/*
 * Gson-mapped description of a triangle shape: its direction, colour, left offset and position,
 * each nullable and defaulting to null. It is Serializable so it can be passed between components.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class TriangleData(
        @Expose @SerializedName("direction") val direction: String? = null,
        @Expose @SerializedName("color") val colorData: ColorData? = null,
        @Expose @SerializedName("left_offset") val leftOffset: Int? = null,
        @Expose @SerializedName("position") val position: String? = null
) : Serializable {
    /**
     * The empty companion gives a target for extension functions called on TriangleData itself.
     */
    companion object
}
