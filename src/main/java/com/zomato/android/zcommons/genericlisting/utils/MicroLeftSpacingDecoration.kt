/*
 * Spacing with only a left value, the micro spacing dimension read as a pixel offset rather than a
 * size; top, right and bottom return Int.MIN_VALUE.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.Spacing

class MicroLeftSpacingDecoration : Spacing {
    override val topSpacing: Int
        get() = Int.MIN_VALUE
    override val rightSpacing: Int
        get() = Int.MIN_VALUE
    override val bottomSpacing: Int
        get() = Int.MIN_VALUE
    override val leftSpacing: Int
        get() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
}
