/*
 * Hands the span grid layout manager the adapter item at a position, or null when no adapter
 * exists.
 */
package com.zomato.android.zcommons.genericlisting.view

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SpanItemLookup(val fragment: GenericListingFragment) : SpanLayoutConfigGridLayoutManager.SpanLayoutProvider {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter?.getItem(position)
    }
}
