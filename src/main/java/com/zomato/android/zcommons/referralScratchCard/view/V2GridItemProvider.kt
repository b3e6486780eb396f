/*
 * Gives the grid layout manager the snippet item at a position from the V2 activity's adapter, and
 * returns null while that adapter is unset.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class V2GridItemProvider(private val activity: DetailedScratchCardActivityV2) : SpanLayoutConfigGridLayoutManager.SpanLayoutProvider {
    override fun getItemAtPosition(position: Int): SnippetItem? {
        if (activity.adapter == null) {
            return null
        }
        return activity.adapter?.getItem(position) as SnippetItem?
    }
}
