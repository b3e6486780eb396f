/*
 * Applies base spacing to start padding and both horizontal margins; end padding and all vertical
 * fields keep whatever values the config already held.
 */
package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object CompactSpacingConfigurer : (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        config.paddingStart = R.dimen.sushi_spacing_base
        config.marginStart = R.dimen.sushi_spacing_base
        config.marginEnd = R.dimen.sushi_spacing_base
    }
}
