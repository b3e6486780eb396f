/*
 * A layout configurer that gives a larger macro top padding, with base spacing at the bottom and
 * start; the end side is not set.
 */
package com.application.services.partner.utils

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object LayoutMacroSpacingConfigurer : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) = with(data) {
        paddingBottom = R.dimen.sushi_spacing_base
        paddingTop = R.dimen.sushi_spacing_macro
        paddingStart = R.dimen.sushi_spacing_base
    }
}
