/*
 * Sets a macro end margin and a micro top margin on a layout config in place, wherever a
 * config-changing function is expected.
 */
package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object MacroSpacingConfigurator : (LayoutConfigData) -> Unit {

    override fun invoke(layoutConfig: LayoutConfigData) {
        layoutConfig.apply {
            marginEnd = R.dimen.sushi_spacing_macro
            marginTop = R.dimen.sushi_spacing_micro
        }
    }
}
