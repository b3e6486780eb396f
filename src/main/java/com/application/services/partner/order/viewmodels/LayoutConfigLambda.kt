/*
 * Function object that sets a layout config's start and end padding to the base spacing dimension
 * and its top padding to the micro spacing.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object LayoutConfigLambda : (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        config.paddingStart = R.dimen.sushi_spacing_base
        config.paddingEnd = R.dimen.sushi_spacing_base
        config.paddingTop = R.dimen.sushi_spacing_micro
    }
}
