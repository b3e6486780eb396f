/*
 * Sets both the start and end margins of a layout config to the base spacing dimension resource,
 * with one shared instance kept in the companion.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

class LayoutSpacingConfigurer : Function1<LayoutConfigData, Unit> {
    override fun invoke(p1: LayoutConfigData) {
        p1.marginStart = R.dimen.sushi_spacing_base
        p1.marginEnd = R.dimen.sushi_spacing_base
    }

    companion object { val SPACING_CONFIG = LayoutSpacingConfigurer() }
}
