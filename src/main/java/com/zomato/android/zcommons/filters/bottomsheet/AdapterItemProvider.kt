/*
 * Lets the grid layout manager look up the snippet at a given position in the sheet's adapter,
 * giving null while the sheet has no adapter.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class AdapterItemProvider(private val sheet: FiltersBottomSheet) : SpanLayoutConfigGridLayoutManager.SpanLayoutProvider {
    override fun getItemAtPosition(position: Int): SnippetItem? {
        return sheet.adapter?.getItem(position) as SnippetItem?
    }
}
