/*
 * Sets only the start padding of a layout config to the base spacing dimension resource and leaves
 * the other sides as they are.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object BaseSpacingLayoutConfigApplier : Function1<LayoutConfigData, Unit> {

    override fun invoke(lcd: LayoutConfigData) {
        lcd.paddingStart = R.dimen.sushi_spacing_base
    }

}
