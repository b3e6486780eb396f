/*
 * Puts the micro spacing dimension, as a pixel size, on both left and right, with Int.MIN_VALUE
 * for top and bottom; the values are looked up in resources on each read.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.Spacing

class MicroSpacingDecoration : Spacing{
    override val topSpacing: Int
        get() = Int.MIN_VALUE
    override val rightSpacing: Int
        get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    override val bottomSpacing: Int
        get() = Int.MIN_VALUE
    override val leftSpacing: Int
        get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

}
