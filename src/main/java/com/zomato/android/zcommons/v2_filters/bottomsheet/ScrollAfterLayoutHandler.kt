/*
 * When invoked, posts a ScrollAfterLayoutRunnable on the sheet layout after 500 ms; the
 * RecyclerView argument is unused.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import androidx.recyclerview.widget.RecyclerView

class ScrollAfterLayoutHandler(private val fragment: V2FiltersBottomSheetFragment) :
    (RecyclerView) -> Unit {
    override fun invoke(p1: RecyclerView) {
        fragment.bottomSheetLayout?.postDelayed(
            ScrollAfterLayoutRunnable(fragment),
            500L
        )
    }
}
