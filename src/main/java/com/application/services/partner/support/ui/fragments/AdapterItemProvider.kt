/*
 * Lets a span-configured grid layout manager look up the list item at a position by reading it
 * from the one ListItemAdapter fixed at construction.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.uikit.utils.recyclerview.adapter.ListItemAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager

class AdapterItemProvider(private val adapter: ListItemAdapter) :
    SpanLayoutConfigGridLayoutManager.ItemProvider {
    /**
     * The result of getItem for the position is passed through unchanged, null included.
     */
    override fun getItemAtPosition(position: Int): ListItem? {
        return adapter.getItem(position)
    }
}
