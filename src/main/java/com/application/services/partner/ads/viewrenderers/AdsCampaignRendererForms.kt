package com.application.services.partner.ads.viewrenderers

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.setCornerRadiusBackground

/** The campaign list's callbacks (the renderer's [AdsCampaignRenderer.interactionListener]). */
val AdsCampaignRenderer.actions: AdsBannerActions
    get() = interactionListener

/** The status icon: the icon-font glyph [iconFont] of [textSize] px in [color]. */
internal fun IconData(iconFont: String?, textSize: Int, color: Int): com.application.services.uikit.utils.IconData =
    com.application.services.uikit.utils.IconData(iconChar = iconFont, iconSize = textSize, iconColor = color)

/** The card backgrounds' form: fill [bgColor], radius and stroke width as dimen resources. */
internal fun View?.applyBackgroundConfig(
    @ColorInt bgColor: Int,
    @DimenRes cornerRadius: Int,
    @ColorInt strokeColor: Int,
    @DimenRes strokeWidth: Int
) = applyBackgroundConfig(
    backgroundColor = bgColor,
    cornerRadiusResId = cornerRadius,
    strokeColor = strokeColor,
    strokeWidthResId = strokeWidth
)

/** The status title's rounded box: fill [bgColor], radius and stroke width in px. */
internal fun View?.setCornerRadiusBackground(
    @ColorInt bgColor: Int,
    cornerRadius: Number,
    strokeWidth: Number?,
    @ColorInt strokeColor: Int?
) = setCornerRadiusBackground(
    normalColor = bgColor,
    cornerRadius = cornerRadius,
    strokeWidth = strokeWidth,
    strokeColor = strokeColor
)
