/*
 * Gson-mapped, serializable holder for one container's title text, left image and background
 * gradient, read from the title, left_image and bg_gradient keys. Every field is optional and
 * private, defaulting to null.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class ButterflyContainerData(
    @SerializedName("title") @Expose private val titleData: TextData2? = null,
    @SerializedName("left_image") @Expose private val leftImage : ImageData2? = null,
    @SerializedName("bg_gradient") @Expose private val bgGradient : GradientColorData? = null,
): Serializable
