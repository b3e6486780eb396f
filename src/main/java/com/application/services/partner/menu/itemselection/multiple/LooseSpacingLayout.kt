package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

/**
 * Sets loose start padding with base start and end margins; unlike the default layout, end, top
 * and bottom padding stay untouched.
 */
object LooseSpacingLayout : (LayoutConfigData) -> Unit {
    override fun invoke(lp: LayoutConfigData) {
        lp.apply {
            paddingStart = R.dimen.sushi_spacing_loose
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_base
        }
    }
}
