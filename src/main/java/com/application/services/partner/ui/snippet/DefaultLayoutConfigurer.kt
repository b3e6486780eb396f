/*
 * Overwrites a layout config's paddings in place: base spacing at both sides, macro spacing on top
 * and primary large spacing at the bottom.
 */
package com.application.services.partner.ui.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object DefaultLayoutConfigurer : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.paddingStart = R.dimen.sushi_spacing_base
        data.paddingEnd = R.dimen.sushi_spacing_base
        data.paddingTop = R.dimen.sushi_spacing_macro
        data.paddingBottom = R.dimen.spacing_primary_large
    }
}
