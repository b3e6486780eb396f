package com.application.services.partner.ads.models

import androidx.annotation.ColorInt

/**
 * AdsColoredText class
 *
 * Helps setup a text and text color
 *
 */
data class AdsColoredText(
    val text: String,
    @ColorInt val textColor: Int
)
