/*
 * Gives each of the four corners its own optional radius as a Float read from JSON; a null radius
 * means that corner's key was absent or null.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CornerConfig(
    @Expose @SerializedName("top_left_radius") val topLeftRadius: Float? = null,
    @Expose @SerializedName("top_right_radius") val topRightRadius: Float? = null,
    @Expose @SerializedName("bottom_left_radius") val bottomLeftRadius: Float? = null,
    @Expose @SerializedName("bottom_right_radius") val bottomRightRadius: Float? = null
) : Serializable
