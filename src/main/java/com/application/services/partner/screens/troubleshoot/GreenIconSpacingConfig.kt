/*
 * Spaces the green success icon with a sushi_spacing_femto start margin and a sushi_spacing_macro
 * end margin, the same values RedIconSpacingConfig sets.
 */
package com.application.services.partner.screens.troubleshoot

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

internal object GreenIconSpacingConfig : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.apply {
            marginEnd = R.dimen.sushi_spacing_macro
            marginStart = R.dimen.sushi_spacing_femto
        }
    }
}
