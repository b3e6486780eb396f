/*
 * Sets the base spacing dimension as the padding and as the bottom, start and end margins of a
 * layout config. The top margin is never touched. The class holds no state, so the single
 * companion instance is shared by all callers.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

class LayoutSpacingConfig : Function1<LayoutConfigData, Unit> {
    override fun invoke(cfg: LayoutConfigData) {
        cfg.setPaddings(R.dimen.sushi_spacing_base)
        cfg.marginBottom = R.dimen.sushi_spacing_base
        cfg.marginStart = R.dimen.sushi_spacing_base
        cfg.marginEnd = R.dimen.sushi_spacing_base
    }

    companion object {
        // Shared instance
        val instance: LayoutSpacingConfig = LayoutSpacingConfig()
    }
}
