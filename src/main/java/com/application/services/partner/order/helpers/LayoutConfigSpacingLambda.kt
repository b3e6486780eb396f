/*
 * Callable function object that sets a layout config's margins to the mini spacing dimension
 * resource.
 */
package com.application.services.partner.order.helpers

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object LayoutConfigSpacingLambda: (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        config.setMargins(R.dimen.sushi_spacing_mini)
    }
}
