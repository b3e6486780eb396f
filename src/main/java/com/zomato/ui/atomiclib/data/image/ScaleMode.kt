package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName

/**
 * How an image fills its view; each maps to the ImageView scale type of the same name.
 */
enum class ScaleMode {
    @SerializedName("fit_xy") FIT_XY,
    @SerializedName("center_inside") CENTER_INSIDE,
    @SerializedName("center_crop") CENTER_CROP,
    @SerializedName("center") CENTER,
}
