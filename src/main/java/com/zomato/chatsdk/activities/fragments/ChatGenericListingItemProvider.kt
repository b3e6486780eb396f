/*
 * Supplies the grid layout manager with the item at a position, read from the fragment's adapter
 * as a SnippetItem, or null when the fragment has no adapter.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ChatGenericListingItemProvider(val fragment: ChatGenericListingFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter?.getItem(position) as SnippetItem?
    }
}
