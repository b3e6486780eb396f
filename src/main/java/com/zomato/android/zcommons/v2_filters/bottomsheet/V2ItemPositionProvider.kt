/*
 * Gives the grid layout manager the bottom sheet adapter's item at a position. A missing adapter
 * yields null, and an item that is not UniversalRvData makes the cast throw.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class V2ItemPositionProvider(private val fragment: V2FiltersBottomSheetFragment) :
    SpanLayoutConfigGridLayoutManager.SpanLayoutProvider {

    override fun getItemAtPosition(pos: Int): UniversalRvData? {
        return fragment.adapter?.getItem(pos) as UniversalRvData?
    }
}
