/*
 * Tooth height and width for ZigzagClippedLayout, each defaulting to the sushi_spacing_femto
 * dimension read from the app context.
 */
package com.application.services.uikit.customviews

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder

data class ZigzagLayoutData(
    val height: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_femto),
    val width: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_femto)
)
