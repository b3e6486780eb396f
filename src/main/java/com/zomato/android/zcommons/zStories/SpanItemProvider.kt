/*
 * Lets a SpanLayoutConfigGridLayoutManager look up the item at an adapter position by delegating
 * straight to the wrapped ItemAdapter.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SpanItemProvider(private val adapter: ItemAdapter) : SpanLayoutConfigGridLayoutManager.SpanLayoutProvider {
    override fun getItemAtPosition(pos: Int): Any? {
        return adapter.getItem(pos)
    }
}
