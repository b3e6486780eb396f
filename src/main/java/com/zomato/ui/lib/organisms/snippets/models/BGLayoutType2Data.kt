/*
 * Payload for bg_layout_type_2: an image, plus newWidth, which has no JSON annotations and
 * defaults to Integer.MIN_VALUE.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2

data class BGLayoutType2Data(
    @Expose
    @SerializedName("image")
    val image: ImageData2? = null,
    var newWidth: Int = Integer.MIN_VALUE,
) : HeaderFooterUtilsData()
