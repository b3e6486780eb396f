/*
 * Layout callback for horizontal margins: start is base for kind 0 and mini for any other kind,
 * while end is always mini.
 */
package com.application.services.partner.order.usecases

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

class SpacingBaseMiniConfigurer(
    private val kind: Int
) : (LayoutConfigData) -> Unit {
        override fun invoke(layout: LayoutConfigData) {
            layout.marginStart = if (kind == 0) {
                R.dimen.sushi_spacing_base
            } else {
                R.dimen.sushi_spacing_mini
            }
            layout.marginEnd = R.dimen.sushi_spacing_mini
        }
    }
