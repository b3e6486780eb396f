/*
 * Posts the sheet's updateBottomSheetLayout on the given RecyclerView, so it runs later on that
 * view's queue.
 */
package com.zomato.android.zcommons.genericbottomsheet

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewPostAction(val sheet: BaseGenericBottomSheet) : (RecyclerView)-> Unit {
    override fun invoke(it: RecyclerView) {
        it.post(sheet::updateBottomSheetLayout)
    }

}
