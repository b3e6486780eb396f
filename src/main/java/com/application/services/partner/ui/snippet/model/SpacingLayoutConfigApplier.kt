/*
 * Sets horizontal padding to the base spacing resource and vertical padding to the macro spacing
 * resource. Because it is a Function1, it can be passed wherever a LayoutConfigData lambda is
 * expected.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object SpacingLayoutConfigApplier : Function1<LayoutConfigData, Unit> {

    override fun invoke(lcd: LayoutConfigData) {
        lcd.paddingStart = R.dimen.sushi_spacing_base
        lcd.paddingEnd = R.dimen.sushi_spacing_base
        lcd.paddingTop = R.dimen.sushi_spacing_macro
        lcd.paddingBottom = R.dimen.sushi_spacing_macro
    }

}
