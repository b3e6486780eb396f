/*
 * Gson model for rounding a shape's corners: optional per-corner flags, an "all" flag that
 * defaults to false rather than null, and a corner_radius value.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import java.io.Serializable

data class CornerRadiusData(
    @Expose
    @SerializedName("top_left")
    val topLeft: Boolean? = null,
    @Expose
    @SerializedName("top_right")
    val topRight: Boolean? = null,
    @Expose
    @SerializedName("bottom_right")
    val bottomRight: Boolean? = null,
    @Expose
    @SerializedName("bottom_left")
    val bottomLeft: Boolean? = null,
    @Expose
    @SerializedName("all")
    val rounded: Boolean? = false,
    @Expose
    @SerializedName("corner_radius")
    var radius: Int? = null,
) : IntegerProvider, Serializable {
    /**
     * Returns radius unchanged, so null when absent; radius is a var, so values set later are what
     * this returns.
     */
    override fun getInteger(): Int? = radius
}
