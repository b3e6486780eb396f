/*
 * A function object that sets a LayoutConfigData's top, start and end margins to the base spacing
 * and its bottom margin to the macro spacing, as dimension resource ids.
 */
package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object SpacingLayoutInitializer : (LayoutConfigData) -> Unit {
    override fun invoke(layoutConfig: LayoutConfigData) {
        layoutConfig.apply {
            marginTop = R.dimen.sushi_spacing_base
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_base
            marginBottom = R.dimen.sushi_spacing_macro
        }
    }
}
