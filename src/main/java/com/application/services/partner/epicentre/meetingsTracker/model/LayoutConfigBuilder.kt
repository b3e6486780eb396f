/*
 * Fills a LayoutConfigData with dimension resource ids: the base spacing for the start, end and
 * top margins, and the macro spacing for the bottom.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

internal object LayoutConfigBuilder : (LayoutConfigData) -> Unit {
    override fun invoke(layoutConfigData: LayoutConfigData) {
        layoutConfigData.marginStart = R.dimen.sushi_spacing_base
        layoutConfigData.marginEnd = R.dimen.sushi_spacing_base
        layoutConfigData.marginTop = R.dimen.sushi_spacing_base
        layoutConfigData.marginBottom = R.dimen.sushi_spacing_macro
    }
}
