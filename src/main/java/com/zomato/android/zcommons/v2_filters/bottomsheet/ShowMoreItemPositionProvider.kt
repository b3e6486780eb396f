package com.zomato.android.zcommons.v2_filters.bottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * + Get item at position for the [SpanLayoutConfigGridLayoutManager]
 * + Used to provide span layout configs for items
 */
class ShowMoreItemPositionProvider(private val fragment: ShowMoreV2FiltersFragment) :
    SpanLayoutConfigGridLayoutManager.SpanLayoutProvider {
    /**
     * Returns null when the adapter has not been created yet; the layout manager must tolerate
     * that.
     */
    override fun getItemAtPosition(pos: Int): UniversalRvData? =
        fragment.adapter?.getItem(pos) as UniversalRvData?
}
