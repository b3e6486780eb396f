/*
 * Converts optional snippet colour and background settings into the BgConfigData that the UI kit
 * draws with.
 */
package com.application.services.partner.utils

import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.SpacingConfig
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.uikit.utils.BgConfigData

object ColorConfigUtils {
    /**
     * A null color or stroke colour becomes 0, and corner radius, stroke width and elevation are
     * looked up by name through SpacingConfig.
     */
    fun toBgConfigData(color: ColorConfig?, bg: ZMBgConfig?) = BgConfigData(
        bckColor = color?.resolveColor() ?: 0,
        cornerRadius = SpacingConfig.getDimenForName(bg?.cornerRadius),
        strokeWidth = SpacingConfig.getDimenForName(bg?.width),
        strokeColor = bg?.strokeColor?.resolveColor() ?: 0,
        elevation = SpacingConfig.getDimenForName(bg?.elevation)
    )
}
