/*
 * Centres the layout and sets its top margin to the sushi_spacing_macro dimension resource id.
 */
package com.application.services.partner.utils

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object SushiSpacingLayoutConfig : (LayoutConfigData) -> Unit {
    override fun invoke(layoutConfig: LayoutConfigData) = with(layoutConfig) {
        gravity = Gravity.CENTER
        marginTop = R.dimen.sushi_spacing_macro
    }
}
