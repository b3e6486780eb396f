/*
 * Gives a layout configuration tight inner spacing and wider outer spacing: mini padding at start
 * and end, micro padding at top and bottom, base margins at start and top, and a macro end margin.
 */
package com.application.services.partner.order.usecases

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object LayoutDimenMixedConfig: (LayoutConfigData) -> Unit {
    override fun invoke(layoutConfig: LayoutConfigData) {
        // The values are dimension resource ids, not pixels; the bottom margin is not set, so it
        // keeps whatever value it already had.
        layoutConfig.apply {
            paddingStart = R.dimen.sushi_spacing_mini
            paddingEnd = R.dimen.sushi_spacing_mini
            paddingTop = R.dimen.sushi_spacing_micro
            paddingBottom = R.dimen.sushi_spacing_micro
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_macro
            marginTop = R.dimen.sushi_spacing_base
        }
    }
}
