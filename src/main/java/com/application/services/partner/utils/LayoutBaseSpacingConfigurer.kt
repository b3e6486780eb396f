/*
 * A layout configurer that sets only the top and start padding to the base spacing dimension.
 */
package com.application.services.partner.utils

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object LayoutBaseSpacingConfigurer : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) = with(data) {
        paddingTop = R.dimen.sushi_spacing_base
        paddingStart = R.dimen.sushi_spacing_base
    }
}
