package com.zomato.ui.atomiclib.data.image

import java.io.Serializable

/**
 * The corner rounding an image asks for: its shape and its border radius in dp, read once from
 * the image data.
 */
data class ResolvedImageRadiusData(
    val shape: ImageShape? = null,
    val radius: Float? = null,
) : Serializable {

    /** Whether the image is drawn as a circle. */
    val isCircle: Boolean
        get() = shape == ImageShape.CIRCLE

    companion object {
        /** The rounding of [image]: its shape ([ImageData2.type]) and its border's radius. */
        @JvmStatic
        fun createImageRadiusData(image: ImageData2?): ResolvedImageRadiusData =
            ResolvedImageRadiusData(image?.type, image?.border?.radius)
    }
}
