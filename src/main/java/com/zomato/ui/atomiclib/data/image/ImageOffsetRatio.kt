/*
 * Holds horizontal and vertical offset ratios for positioning an image; either may be absent.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageOffsetRatio(
    @Expose
    @SerializedName("horizontal")
    val horizontal: Float? = null,
    @Expose
    @SerializedName("vertical")
    val vertical: Float? = null
) : Serializable {
}
