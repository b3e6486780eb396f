package com.application.services.uikit.utils

import android.graphics.ColorFilter
import android.graphics.drawable.Drawable

/**
 * A local drawable shown in place of an image url (ImageVR's fallback), with its rotation in
 * degrees, an optional colour filter and its own layout config.
 */
data class ImageDrawableData(
    val drawable: Drawable?,
    val rotation: Float = 0f,
    val colorFilter: ColorFilter? = null
) {
    val hasColorFilter: Boolean
        get() = colorFilter != null

    /** Margins and padding of the image view while it shows this drawable. */
    val configHolder = ConfigHolder()
}
