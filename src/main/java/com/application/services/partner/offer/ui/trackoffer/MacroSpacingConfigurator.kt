/*
 * Sets a layout config's horizontal padding to mini spacing and its vertical padding to macro
 * spacing; it is used for the filter row.
 */
package com.application.services.partner.offer.ui.trackoffer

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

val MacroSpacingConfigurator : (LayoutConfigData) -> Unit = { data ->
    data.paddingStart = R.dimen.sushi_spacing_mini
    data.paddingEnd = R.dimen.sushi_spacing_mini
    data.paddingTop = R.dimen.sushi_spacing_macro
    data.paddingBottom = R.dimen.sushi_spacing_macro
}
