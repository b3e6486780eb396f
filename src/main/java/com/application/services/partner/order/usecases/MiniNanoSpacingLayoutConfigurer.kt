/*
 * Layout callback that sets mini padding on start and end and nano padding on top and bottom,
 * leaving margins untouched.
 */
package com.application.services.partner.order.usecases

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object MiniNanoSpacingLayoutConfigurer : (LayoutConfigData) -> Unit {
    override fun invoke(layout: LayoutConfigData) {
        layout.paddingStart = R.dimen.sushi_spacing_mini
        layout.paddingEnd = R.dimen.sushi_spacing_mini
        layout.paddingTop = R.dimen.sushi_spacing_nano
        layout.paddingBottom = R.dimen.sushi_spacing_nano
    }
}
