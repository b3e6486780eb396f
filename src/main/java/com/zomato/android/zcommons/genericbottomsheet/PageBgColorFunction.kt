/*
 * Supplies the sheet's current background colour on each call.
 */
package com.zomato.android.zcommons.genericbottomsheet

internal class PageBgColorFunction(val receiver: BaseGenericBottomSheet) : () -> Int {
    override fun invoke(): Int = receiver.getBackgroundColor()
}
