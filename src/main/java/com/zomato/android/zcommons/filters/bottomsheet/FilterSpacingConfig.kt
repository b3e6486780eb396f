/*
 * Computes spacing for one filter section. Top is always the base sushi spacing and bottom is
 * Int.MIN_VALUE. The horizontal insets depend on whether the section has any filter items.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import com.application.services.partner.R
import com.zomato.android.zcommons.filters.data.FilterSections
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.Spacing

class FilterSpacingConfig(
    private val section: FilterSections
) : Spacing {

    /**
     * A null list and an empty list both give the zero dimension; only a non-empty list gives base
     * spacing. The check runs on every read, so it follows the section's current list.
     */
    override val leftSpacing: Int get() =
        if (section.filterItemList?.isNotEmpty() == true) {
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)

    override val rightSpacing: Int get() =
        if (section.filterItemList?.isNotEmpty() == true) {
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else {
            ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
        }

    override val topSpacing: Int get() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    override val bottomSpacing: Int get() = Int.MIN_VALUE
}
