package com.application.services.partner.ui.viewmodels

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

/**
 * Layout configuration that sets the top margin to the extra spacing dimension
 * and the start margin to the base spacing dimension defined in the UI framework configuration.
 */
internal val extraSpacing: LayoutConfigData.() -> Unit = {
    marginTop = R.dimen.sushi_spacing_extra
    marginStart = R.dimen.sushi_spacing_base
}
