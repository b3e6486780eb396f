/*
 * Spacing with the extra spacing dimension on left and right and Int.MIN_VALUE top and bottom;
 * each getter reads the dimension from resources anew, and ExtraSpacingDecorationAlt returns
 * identical values.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.Spacing

class ExtraSpacingDecoration: Spacing {
    override val topSpacing: Int
        get() = Int.MIN_VALUE
    override val leftSpacing: Int
        get() =  ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    override val rightSpacing: Int
        get() =  ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    override val bottomSpacing: Int
        get() = Int.MIN_VALUE
}
