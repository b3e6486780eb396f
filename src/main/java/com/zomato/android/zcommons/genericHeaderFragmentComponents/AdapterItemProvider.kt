/*
 * Lets the span-configured grid layout manager look up the item at a position by reading it from
 * the fragment's header adapter.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class AdapterItemProvider(private val fragment: HomeListGenericHeaderFragment) : SpanLayoutConfigGridLayoutManager.SpanLayoutProvider {
    override fun getItemAtPosition(position: Int): Any? = fragment.headerAdapter.getItem(position)
}
