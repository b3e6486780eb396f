/*
 * Fills padding on all four sides and start and end margins of a layout config with fixed spacing
 * resources; top and bottom margins are left as the caller set them.
 */
package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object DefaultSpacingLayout : (LayoutConfigData) -> Unit {
    override fun invoke(lp: LayoutConfigData) {
        lp.apply {
            paddingStart = R.dimen.sushi_spacing_base
            paddingEnd = R.dimen.sushi_spacing_base
            paddingTop = R.dimen.sushi_spacing_extra
            paddingBottom = R.dimen.sushi_spacing_mini
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_base
        }
    }
}
