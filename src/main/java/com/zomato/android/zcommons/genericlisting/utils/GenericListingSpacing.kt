/*
 * Supplies fixed spacing for generic listing items: top, left and right come from dimension
 * resources, while bottom is Int.MIN_VALUE.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.Spacing

class GenericListingSpacing : Spacing {
    /**
     * Each getter calls ResourceUtils again on every read, so nothing is cached.
     */
    override val topSpacing: Int
        get() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    override val bottomSpacing: Int
        get() = Int.MIN_VALUE
    override val leftSpacing: Int
        get() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    override val rightSpacing: Int
        get() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
}
