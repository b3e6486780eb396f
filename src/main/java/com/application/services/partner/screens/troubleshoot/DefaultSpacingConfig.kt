/*
 * Sets padding dimension ids on a LayoutConfigData: sushi_spacing_base at start and end, and
 * sushi_spacing_macro at top and bottom. Margins and all other fields keep their values.
 */
package com.application.services.partner.screens.troubleshoot

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

internal object DefaultSpacingConfig : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.apply {
            paddingStart = R.dimen.sushi_spacing_base
            paddingEnd = R.dimen.sushi_spacing_base
            paddingTop = R.dimen.sushi_spacing_macro
            paddingBottom = R.dimen.sushi_spacing_macro
        }
    }
}
