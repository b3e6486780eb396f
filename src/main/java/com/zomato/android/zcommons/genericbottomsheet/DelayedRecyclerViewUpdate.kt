/*
 * Ignores the given view and, 250 milliseconds later, scrolls the sheet to scrollPosition, or to
 * position 0 when it is null.
 */
package com.zomato.android.zcommons.genericbottomsheet

import androidx.recyclerview.widget.RecyclerView

internal class DelayedRecyclerViewUpdate(val sheet: BaseGenericBottomSheet, val scrollPosition: Int?): (RecyclerView)-> Unit {
    override fun invoke(it: RecyclerView) {
        sheet.recyclerView.postDelayed({
            sheet.scrollToPosition(scrollPosition ?: 0) },
            250)
    }
}
