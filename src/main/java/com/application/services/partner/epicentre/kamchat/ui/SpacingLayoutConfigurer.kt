/*
 * Sets the margins of a layout config in place, using base spacing on three sides.
 */
package com.application.services.partner.epicentre.kamchat.ui

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

/** Applies sushi spacing margins to a layout config. */
object SpacingLayoutConfigurer : (LayoutConfigData) -> Unit {
    override fun invoke(item: LayoutConfigData) {
        // The values are dimension resource ids, not pixel sizes. The bottom margin uses macro
        // spacing instead of base.
        item.apply {
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_base
            marginTop = R.dimen.sushi_spacing_base
            marginBottom = R.dimen.sushi_spacing_macro
        }
    }
}
