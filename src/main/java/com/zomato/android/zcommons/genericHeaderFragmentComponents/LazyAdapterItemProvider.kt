/*
 * Lets the span-configured grid layout manager look up the item at a position from the fragment's
 * snippet adapter rather than its header adapter.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class LazyAdapterItemProvider(private val fragment: HomeListGenericHeaderFragment) : SpanLayoutConfigGridLayoutManager.SpanLayoutProvider {
    override fun getItemAtPosition(position: Int): Any? =
        fragment.snippetAdapter.getItem(position)
}
