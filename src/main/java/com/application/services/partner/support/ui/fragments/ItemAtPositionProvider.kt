/*
 * Supplies grid layout items from whatever adapter the RecyclerView holds at the moment of lookup,
 * not from one fixed adapter.
 */
package com.application.services.partner.support.ui.fragments

import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.adapter.ListItemAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager

class ItemAtPositionProvider(private val view: RecyclerView) :
    SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): ListItem? {
        val adapter = view.adapter

        // The adapter is read on every call, so a swapped adapter is seen. A missing adapter, or
        // one that is not a ListItemAdapter, yields null.
        if (adapter is ListItemAdapter) {
            return adapter.getItem(position)
        }
        return null
    }
}
