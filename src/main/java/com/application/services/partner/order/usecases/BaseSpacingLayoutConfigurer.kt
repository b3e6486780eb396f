/*
 * Layout callback that sets a base top margin on the LayoutConfigData it is given.
 */
package com.application.services.partner.order.usecases

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object BaseSpacingLayoutConfigurer : (LayoutConfigData) -> Unit {
    override fun invoke(layout: LayoutConfigData) {
        layout.marginTop = R.dimen.sushi_spacing_base
    }
}
