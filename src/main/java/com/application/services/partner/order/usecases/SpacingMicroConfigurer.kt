/*
 * Layout callback that sets micro padding on top and bottom only, so horizontal spacing stays as
 * configured before.
 */
package com.application.services.partner.order.usecases

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object SpacingMicroConfigurer : (LayoutConfigData) -> Unit {
    override fun invoke(layout: LayoutConfigData) {
        layout.paddingTop = R.dimen.sushi_spacing_micro
        layout.paddingBottom = R.dimen.sushi_spacing_micro
    }
}
