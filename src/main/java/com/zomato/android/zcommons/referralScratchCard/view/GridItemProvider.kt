/*
 * Gives the grid layout manager the snippet item at a position, read from the activity's grid
 * adapter, or null while that adapter is unset.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class GridItemProvider(private val activity: DetailedScratchCardActivity) : SpanLayoutConfigGridLayoutManager.SpanLayoutProvider {
    override fun getItemAtPosition(position: Int): SnippetItem? {
        if (activity.gridAdapter == null) {
            return null
        }
        // The cast is nullable, so a null item comes back as null.
        return activity.gridAdapter?.getItem(position) as SnippetItem?
    }
}
