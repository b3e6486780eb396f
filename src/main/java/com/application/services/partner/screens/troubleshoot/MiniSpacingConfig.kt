/*
 * Pads the subtitle TextData built by buildListItems: macro at start and end, and mini on top.
 * paddingBottom keeps whatever value the LayoutConfigData already holds.
 */
package com.application.services.partner.screens.troubleshoot

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

internal object MiniSpacingConfig : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.apply {
            paddingStart = R.dimen.sushi_spacing_macro
            paddingEnd = R.dimen.sushi_spacing_macro
            paddingTop = R.dimen.sushi_spacing_mini
        }
    }
}
