/*
 * Layout callback that always sets a macro start margin and also sets a macro top margin, but only
 * when built with kind 0.
 */
package com.application.services.partner.order.usecases

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

class ConditionalSpacingMacroConfigurer(
    private val kind: Int
) : (LayoutConfigData) -> Unit {
        override fun invoke(layout: LayoutConfigData) {
            if (kind == 0) {
                layout.marginTop = R.dimen.sushi_spacing_macro
            }
            layout.marginStart = R.dimen.sushi_spacing_macro
        }
    }
