/*
 * Gives an item sushi_spacing_base margins on start and end. TroubleShootViewModel applies it to
 * the separator after each row.
 */
package com.application.services.partner.screens.troubleshoot

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

internal object ContentSpacingConfig : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.apply {
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_base
        }
    }
}
