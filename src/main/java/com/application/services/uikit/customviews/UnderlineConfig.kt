package com.application.services.uikit.customviews

import androidx.annotation.ColorInt
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder

/**
 * Underline configuration helper.
 */
data class UnderlineConfig(
    @ColorInt var color: Int,
    val dashLength: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_micro),
    val strokeWidth: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_pico)
)
