/*
 * Gives a layout configuration the base spacing dimension as its top, start and end margins, and
 * leaves its bottom margin and all paddings unchanged.
 */
package com.application.services.partner.order.usecases

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object LayoutDimenTripleBaseConfig: (LayoutConfigData) -> Unit {
    override fun invoke(layoutConfigData: LayoutConfigData) {
        layoutConfigData.apply {
            marginTop = R.dimen.sushi_spacing_base
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_base
        }
    }
}
