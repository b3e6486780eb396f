/*
 * Scrolls the fragment's RecyclerView to the stored position; a null position or null view does
 * nothing, and the argument is ignored.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import androidx.recyclerview.widget.RecyclerView

class ScrollToPositionHandler(
    private val fragment: V2FiltersBottomSheetFragment,
    private val position: Int?
) : (RecyclerView) -> Unit {
    override fun invoke(p1: RecyclerView) {
        position?.let { fragment.recyclerView?.scrollToPosition(it) }
    }
}
