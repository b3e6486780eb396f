/*
 * Holds which of brightness, contrast and saturation is selected for editing, together with the
 * previous value of each one.
 */
package com.application.services.partner.utils.photoshoot.ui.model

data class PhotoEditOpsInfo(
    val isBrightnessSeleted: Boolean? = false,
    val isContrastSelected: Boolean? = false,
    val isSaturationSelected: Boolean? = false,
    val prevBrightness: Int? = 50,
    val prevContrast: Float? = 100f,
    val prevSaturation: Float? = 100f
)
