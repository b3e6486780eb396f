/*
 * Sets a layout configuration's paddings to the base spacing dimension, as a function object that
 * callers can pass wherever a configurator is expected.
 */
package com.application.services.partner.order.usecases

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object LayoutDimenBaseCall: (LayoutConfigData) -> Unit {
    override fun invoke(layoutConfigData: LayoutConfigData) {
        layoutConfigData.setPaddings(R.dimen.sushi_spacing_base)
    }
}
