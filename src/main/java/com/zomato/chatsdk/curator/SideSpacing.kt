/*
 * Spacing that sets only left and right; top and bottom are always Int.MIN_VALUE.
 */
package com.zomato.chatsdk.curator

import com.zomato.ui.atomiclib.utils.rv.data.Spacing

class SideSpacing(override val leftSpacing: Int, override val rightSpacing: Int) : Spacing {
    override val bottomSpacing: Int = Int.MIN_VALUE
    override val topSpacing: Int = Int.MIN_VALUE
}
