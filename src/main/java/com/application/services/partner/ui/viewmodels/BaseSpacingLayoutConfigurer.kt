package com.application.services.partner.ui.viewmodels

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

/**
 * Layout configuration that sets the top and start margins to the
 * base spacing dimension defined in the UI framework configuration.
 */
internal val baseSpacing: LayoutConfigData.() -> Unit = {
    marginTop = R.dimen.sushi_spacing_base
    marginStart = R.dimen.sushi_spacing_base
}
