/*
 * Supplies recycler item spacing that sets only a bottom offset of the base sushi dimension, while
 * left, right and top all return Int.MIN_VALUE.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.Spacing

class BottomSpacingConfig: Spacing {
    override val leftSpacing: Int get() = Int.MIN_VALUE

    override val rightSpacing: Int get() = Int.MIN_VALUE

    override val topSpacing: Int get() = Int.MIN_VALUE

    /**
     * The getter looks the dimension up on every read instead of storing it.
     */
    override val bottomSpacing: Int get() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
}
