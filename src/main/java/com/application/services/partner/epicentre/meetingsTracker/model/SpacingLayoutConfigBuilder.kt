/*
 * Function object that changes a LayoutConfigData in place, setting dimension resource ids on all
 * four of its margins.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

internal object SpacingLayoutConfigBuilder : (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        config.marginStart = R.dimen.sushi_spacing_base
        config.marginEnd = R.dimen.sushi_spacing_base
        config.marginTop = R.dimen.sushi_spacing_base
        // Only the bottom margin differs, using sushi_spacing_macro instead of the base spacing.
        config.marginBottom = R.dimen.sushi_spacing_macro
    }
}
