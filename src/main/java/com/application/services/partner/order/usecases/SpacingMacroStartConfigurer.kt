/*
 * Layout callback that sets only a macro start margin, leaving every other margin and padding
 * untouched.
 */
package com.application.services.partner.order.usecases

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object SpacingMacroStartConfigurer : (LayoutConfigData) -> Unit {
    override fun invoke(layout: LayoutConfigData) {
        layout.marginStart = R.dimen.sushi_spacing_macro
    }
}
