/*
 * Sets a layout config's top and bottom margins to the alone spacing dimension, used for the
 * empty-offers state.
 */
package com.application.services.partner.offer.ui.trackoffer

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

val AloneSpacingConfigurator : (LayoutConfigData) -> Unit = { data ->
    data.marginTop = R.dimen.sushi_spacing_alone
    data.marginBottom = R.dimen.sushi_spacing_alone
}
