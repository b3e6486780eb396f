/*
 * Sets a layout config's start and end margins to mini spacing; it is applied to each filter chip.
 */
package com.application.services.partner.offer.ui.trackoffer

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

val MiniSpacingConfigurator : (LayoutConfigData) -> Unit = { data ->
    data.marginStart = R.dimen.sushi_spacing_mini
    data.marginEnd = R.dimen.sushi_spacing_mini
}
