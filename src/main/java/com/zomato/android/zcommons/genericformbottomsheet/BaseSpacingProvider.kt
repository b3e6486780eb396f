/*
 * Supplies list spacing with no vertical gap and equal left and right insets of the base spacing
 * dimension.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.Spacing

class BaseSpacingProvider : Spacing {
    override val topSpacing: Int get() = 0
    override val bottomSpacing: Int get() = 0
    /**
     * The horizontal values are read from resources on every access, not cached, so each read
     * reflects the current resources.
     */
    override val leftSpacing: Int get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val rightSpacing: Int get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
}
