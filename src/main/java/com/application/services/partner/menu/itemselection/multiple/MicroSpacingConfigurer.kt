/*
 * Adds micro spacing above the view as a top margin and base spacing below it as bottom padding.
 */
package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object MicroSpacingConfigurer : (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        config.marginTop = R.dimen.sushi_spacing_micro
        config.paddingBottom = R.dimen.sushi_spacing_base
    }
}
