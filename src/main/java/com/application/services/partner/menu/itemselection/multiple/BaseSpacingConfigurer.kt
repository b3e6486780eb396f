/*
 * Sets both horizontal margins of a layout config to the base spacing dimen, leaving every other
 * field untouched.
 */
package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object BaseSpacingConfigurer : (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        config.marginStart = R.dimen.sushi_spacing_base
        config.marginEnd = R.dimen.sushi_spacing_base
    }
}
