/*
 * Extends ImageData2 with a mutable, nullable "bitmap" string that Gson reads.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2

class VideoThumbnailData(
    @SerializedName("bitmap") @Expose var bitmap: String? = null
) : ImageData2("")
