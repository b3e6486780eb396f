/*
 * Sets a layout configuration's start margin to a spacing dimension resource id; ReviewsFragment
 * applies it to radio item subtitles in its filter map.
 */
package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

internal object LayoutConfigInitializer : (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        config.marginStart = R.dimen.spacing_primary_spacial
    }
}
