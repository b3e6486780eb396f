package com.application.services.partner.order.viewmodels

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

/**
 * Spacing of the positive button of the delivery status alert: a base margin before it.
 */
object PrimaryButtonLayout : (LayoutConfigData) -> Unit {
    override fun invoke(layoutConfig: LayoutConfigData) {
        layoutConfig.marginStart = R.dimen.sushi_spacing_base
    }
}
