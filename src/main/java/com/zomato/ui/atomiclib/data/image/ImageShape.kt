package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName

/**
 * Shape an image is clipped to.
 */
enum class ImageShape {
    @SerializedName("circle") CIRCLE,
    @SerializedName("rectangle") RECTANGLE,
    @SerializedName("rounded") ROUNDED,
}
