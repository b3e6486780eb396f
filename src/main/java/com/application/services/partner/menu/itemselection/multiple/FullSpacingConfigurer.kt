/*
 * Applies base spacing to all four horizontal fields, start and end for both margin and padding;
 * vertical fields are not touched.
 */
package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object FullSpacingConfigurer : (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        config.marginStart = R.dimen.sushi_spacing_base
        config.marginEnd = R.dimen.sushi_spacing_base
        config.paddingStart = R.dimen.sushi_spacing_base
        config.paddingEnd = R.dimen.sushi_spacing_base
    }
}
