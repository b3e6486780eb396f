/*
 * Layout callback that sets base padding on top, bottom and start; end padding and all margins
 * stay as they were.
 */
package com.application.services.partner.order.usecases

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object SpacingBaseAllConfigurer : (LayoutConfigData) -> Unit {
    override fun invoke(layout: LayoutConfigData) {
        layout.paddingTop = R.dimen.sushi_spacing_base
        layout.paddingBottom = R.dimen.sushi_spacing_base
        layout.paddingStart = R.dimen.sushi_spacing_base
    }
}
