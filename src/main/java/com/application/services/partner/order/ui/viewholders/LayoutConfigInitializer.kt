/*
 * Function object that sets a LayoutConfigData's top and bottom padding to the micro spacing
 * dimension, usable wherever a (LayoutConfigData) -> Unit is expected.
 */
package com.application.services.partner.order.ui.viewholders

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object LayoutConfigInitializer : (LayoutConfigData) -> Unit {
    override fun invoke(layoutConfigData: LayoutConfigData) {
        layoutConfigData.paddingTop = R.dimen.sushi_spacing_micro
        layoutConfigData.paddingBottom = R.dimen.sushi_spacing_micro
    }
}
