/*
 * Carries a progress value and its colors. The default track and indicator colors are read from
 * app resources, so AppContextHolder.mContext must be set before creating one without explicit
 * colors.
 */
package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder

data class ProgressData(
    val progress: Int?,
    val progressTrackColor: Int = AppContextHolder.mContext.resources.getColor(R.color.sushi_merchant_grey_900, AppContextHolder.mContext.theme),
    val progressColor: List<Int> = listOf(
        AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)
    )
)
