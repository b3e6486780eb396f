package com.zomato.android.zcommons.v2_filters.bottomsheet

/**
 * Brings the sheet's list back to the first visible position the view model kept from the last
 * settled scroll (intLiveDataOne); with none kept the list stays at the top.
 */
class ScrollAfterLayoutRunnable(private val fragment: V2FiltersBottomSheetFragment) : Runnable {
    override fun run() {
        val position = fragment.viewModel?.intLiveDataOne?.value ?: return
        val itemCount = fragment.adapter?.itemCount ?: return
        if (position in 0 until itemCount) {
            fragment.recyclerView?.scrollToPosition(position)
        }
    }
}
