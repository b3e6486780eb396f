/*
 * A single shared function object that, when applied to a LayoutConfigData, sets its paddingStart
 * to the sushi_spacing_base dimension resource id.
 */
package com.application.services.partner.utils

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

class SpacingConfigurer private constructor() : (LayoutConfigData) -> Unit {
    override fun invoke(layoutConfigData: LayoutConfigData) {
        layoutConfigData.paddingStart = R.dimen.sushi_spacing_base
    }

    companion object {
        val instance = SpacingConfigurer()
    }
}
