/*
 * Picks spacing for a variant row by whether it has a disable reason: disabled variants get top
 * and bottom margins, others get top and bottom padding.
 */
package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.R
import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuVariant
import com.application.services.uikit.utils.LayoutConfigData

class VariantSpacingLayout(private val variant: FilteredMenuVariant) : (LayoutConfigData) -> Unit {
    override fun invoke(lp: LayoutConfigData) {
        // A reason made only of spaces counts as no reason.
        if (!variant.disableReason.isNullOrBlank()) {
            lp.marginTop = R.dimen.sushi_spacing_extra
            lp.marginBottom = R.dimen.sushi_spacing_femto
        } else {
            lp.paddingTop = R.dimen.sushi_spacing_base
            lp.paddingBottom = R.dimen.sushi_spacing_base
        }
    }
}
