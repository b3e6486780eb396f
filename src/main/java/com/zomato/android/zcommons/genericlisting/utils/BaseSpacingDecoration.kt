/*
 * Spacing with zero top, the base spacing dimension on left and right, and Int.MIN_VALUE bottom;
 * the sizes are read from resources on each access rather than cached.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.Spacing

class BaseSpacingDecoration: Spacing {
    override val topSpacing: Int
        get() = 0
    override val leftSpacing: Int
        get() =  ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val rightSpacing: Int
        get() =  ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val bottomSpacing: Int
        get() = Int.MIN_VALUE
}
