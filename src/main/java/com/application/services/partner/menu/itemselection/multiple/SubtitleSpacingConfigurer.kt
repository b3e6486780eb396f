/*
 * Spaces a category subtitle: start and end padding are set to base in both cases, and the
 * vertical spacing depends on whether the category has a disable reason.
 */
package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.R
import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuCategory
import com.application.services.uikit.utils.LayoutConfigData

class SubtitleSpacingConfigurer(private val item: FilteredMenuCategory) : (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        config.paddingStart = R.dimen.sushi_spacing_base
        config.paddingEnd = R.dimen.sushi_spacing_base
        // A non-blank reason gives an extra top margin and a femto bottom margin; a null or blank
        // reason gives extra top and bottom padding instead.
        if (!item.disableReason.isNullOrBlank()) {
            config.marginTop = R.dimen.sushi_spacing_extra
            config.marginBottom = R.dimen.sushi_spacing_femto
        } else {
            config.paddingTop = R.dimen.sushi_spacing_extra
            config.paddingBottom = R.dimen.sushi_spacing_extra
        }
    }
}
