package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

/**
 * Sets only a micro top margin and base bottom padding on a layout config, leaving every other
 * spacing field unchanged.
 */
object MicroSpacingLayout : (LayoutConfigData) -> Unit {
    override fun invoke(lp: LayoutConfigData) {
        lp.apply {
            marginTop = R.dimen.sushi_spacing_micro
            paddingBottom = R.dimen.sushi_spacing_base
        }
    }
}
