/*
 * Overwrites all four paddings of a given layout config in place with fixed dimension resources,
 * the same values that DefaultLayoutConfigurer sets.
 */
package com.application.services.partner.ui.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object SpacingLayoutConfigurer : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.paddingStart = R.dimen.sushi_spacing_base
        data.paddingEnd = R.dimen.sushi_spacing_base
        data.paddingTop = R.dimen.sushi_spacing_macro
        data.paddingBottom = R.dimen.spacing_primary_large
    }
}
