/*
 * Carries the look and timing of a tour spotlight: colors, text sizes, line stroke, circle radius
 * and fade durations. Default colors and sizes are read from app resources through
 * AppContextHolder.mContext, so that context must be set before any instance is built without
 * those arguments.
 */
package com.application.services.uikit.tour.models

import androidx.annotation.ColorInt
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder

/**
 * Defaults are evaluated in order and may use earlier parameters. With animFactor 2,
 * introFadeDuration is 700, baseFadeDuration is 400, the details and line durations are 400, and
 * skipButtonFadeAnimDuration is 400 + 200 = 600. Passing only baseFadeDuration also moves the
 * three durations based on it. Size defaults are whole pixels turned into Float.
 */
data class SpotlightConfig(
    val canSkip: Boolean = true,
    val takeFocus: Boolean = true,
    @ColorInt val maskColor: Int = AppContextHolder.mContext.resources.getColor(R.color.mask_color,
        AppContextHolder.mContext.theme
    ),
    @ColorInt val lineColor: Int = AppContextHolder.mContext.resources.getColor(R.color.sushi_white,
        AppContextHolder.mContext.theme
    ),
    @ColorInt val titleColor: Int = AppContextHolder.mContext.resources.getColor(R.color.sushi_white,
        AppContextHolder.mContext.theme
    ),
    @ColorInt val subtitleColor: Int = AppContextHolder.mContext.resources.getColor(R.color.sushi_white,
        AppContextHolder.mContext.theme
    ),
    @ColorInt val nextButtonColor: Int = AppContextHolder.mContext.resources.getColor(R.color.sushi_white,
        AppContextHolder.mContext.theme
    ),
    val animFactor: Long = 1,
    val introFadeDuration: Long = 350 * animFactor,
    val baseFadeDuration: Long = 200 * animFactor,
    val detailsFadeAnimDuration: Long = baseFadeDuration,
    val skipButtonFadeAnimDuration: Long = baseFadeDuration + 100 * animFactor,
    val lineAnimDuration: Long = baseFadeDuration,
    val titleSize: Float = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.tour_title_size).toFloat(),
    val subtitleSize: Float = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.tour_subtitle_size)
        .toFloat(),
    val nextButtonSize: Float = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.tour_next_button_size)
        .toFloat(),
    val lineStroke: Int = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.tour_line_stroke),
    val circleRadius: Float = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.tour_circle_radius)
        .toFloat(),
    val statusBarHeight: Int = 0
)
