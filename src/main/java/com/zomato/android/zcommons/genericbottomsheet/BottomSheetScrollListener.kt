/*
 * Calls the bottom sheet's restartJob each time the list's scrolling comes to rest, and does
 * nothing for other scroll states.
 */
package com.zomato.android.zcommons.genericbottomsheet

import androidx.recyclerview.widget.RecyclerView

class BottomSheetScrollListener(private val bottomSheet: BaseGenericBottomSheet) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            bottomSheet.restartJob()
        }
    }
}
