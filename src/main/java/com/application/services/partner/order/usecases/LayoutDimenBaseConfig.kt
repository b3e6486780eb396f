/*
 * Sets only the end margin of a layout configuration to the base spacing dimension; every other
 * padding and margin is left as it was.
 */
package com.application.services.partner.order.usecases

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object LayoutDimenBaseConfig: (LayoutConfigData) -> Unit {
    override fun invoke(layoutConfigData: LayoutConfigData) {
        layoutConfigData.marginEnd = R.dimen.sushi_spacing_base
    }
}
