/*
 * Writes only the end padding of a layout config, choosing its size from the integer level fixed
 * at construction.
 */
package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

class ConditionalSpacingConfigurer(private val level: Int) : (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        // Level 1 or below, including 0 and negatives, gets femto; level 2 and above gets base.
        config.paddingEnd = if (level <= 1) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_base
    }
}
