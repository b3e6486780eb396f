/*
 * A layout configurer that passes the base spacing dimension to the config's setPaddings in one
 * call.
 */
package com.application.services.partner.utils

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object LayoutDefaultSpacingConfigurer : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) = with(data) {
        setPaddings(R.dimen.sushi_spacing_base)
    }
}
