/*
 * Looks up the list item at an adapter position for the grid span configuration by reading the
 * RecyclerView's current ListAdapter list.
 */
package com.application.services.partner.screens.valueselection

import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager

class GridItemAtPositionProvider(private val recyclerView: RecyclerView) :
    SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        // Returns null when there is no adapter, when the adapter is not a ListAdapter, or when
        // the position is outside the list.
        return (recyclerView.adapter as? ListAdapter)?.currentList
            ?.getOrNull(position) as ListItem?
    }
}
