/*
 * Spacing that returns zero for top and Int.MIN_VALUE for left, right and bottom, with no resource
 * lookups.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.ui.atomiclib.utils.rv.data.Spacing

class TopOnlySpacingDecoration : Spacing {
    override val topSpacing: Int
        get() = 0
    override val leftSpacing: Int
        get() =  Int.MIN_VALUE
    override val rightSpacing: Int
        get() =  Int.MIN_VALUE
    override val bottomSpacing: Int
        get() = Int.MIN_VALUE

}
