package com.application.services.partner.order.viewmodels

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

/**
 * Spacing of the negative button of the delivery status alert: a base margin after it.
 */
object SecondaryButtonLayout : (LayoutConfigData) -> Unit {
    override fun invoke(layoutConfig: LayoutConfigData) {
        layoutConfig.marginEnd = R.dimen.sushi_spacing_base
    }
}
