/*
 * Ignores its argument and posts a ScrollToPositionRunnable for the stored position, in mode 1,
 * onto the sheet's recycler view after 250 ms.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import androidx.recyclerview.widget.RecyclerView

class DelayedPositionHandler(val sheet: GenericFormBottomSheet, val position: Int) : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        sheet.recyclerView.postDelayed(ScrollToPositionRunnable(sheet, position, 1), 250)
    }
}
