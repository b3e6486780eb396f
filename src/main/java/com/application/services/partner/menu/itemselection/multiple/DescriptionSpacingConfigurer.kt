/*
 * Spaces a catalogue item's description according to whether the item carries a disable reason:
 * items with one get outer margins, the rest get inner padding.
 */
package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.R
import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuCatalogue
import com.application.services.uikit.utils.LayoutConfigData

class DescriptionSpacingConfigurer(private val item: FilteredMenuCatalogue) : (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        // Null, empty and whitespace-only reasons count as absent and take the padding branch;
        // fields the other branch would set are not reset.
        if (!item.disableReason.isNullOrBlank()) {
            config.marginTop = R.dimen.sushi_spacing_extra
            config.marginBottom = R.dimen.sushi_spacing_femto
        } else {
            config.paddingTop = R.dimen.sushi_spacing_base
            config.paddingBottom = R.dimen.sushi_spacing_base
        }
    }
}
