/*
 * Mutates a layout config by setting only its top margin to the micro spacing dimension resource,
 * leaving the other fields unchanged.
 */
package com.application.services.partner.menu.itemselection

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object LayoutSpacingConfigurer : (LayoutConfigData) -> Unit {
    override fun invoke(layoutConfigData: LayoutConfigData) {
        layoutConfigData.marginTop = R.dimen.sushi_spacing_micro
    }
}
