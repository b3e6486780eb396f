/*
 * Layout callback that sets a pico margin on start, end and top; the bottom margin and all padding
 * stay unchanged.
 */
package com.application.services.partner.order.usecases

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object SpacingPicoConfigurer : (LayoutConfigData) -> Unit {
    override fun invoke(layout: LayoutConfigData) {
        layout.marginStart = R.dimen.sushi_spacing_pico
        layout.marginEnd = R.dimen.sushi_spacing_pico
        layout.marginTop = R.dimen.sushi_spacing_pico
    }
}
