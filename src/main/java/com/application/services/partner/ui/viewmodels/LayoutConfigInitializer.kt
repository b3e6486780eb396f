/*
 * Sets a layout config's top margin to the micro spacing and start margin to the base spacing,
 * both as dimension resource ids.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object LayoutConfigInitializer : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.marginTop = R.dimen.sushi_spacing_micro
        data.marginStart = R.dimen.sushi_spacing_base
    }
}
