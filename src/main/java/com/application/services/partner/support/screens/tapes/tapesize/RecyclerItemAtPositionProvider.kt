package com.application.services.partner.support.screens.tapes.tapesize

import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager

/**
 * Lets the grid layout manager look up the item at a position, for span decisions.
 */
class RecyclerItemAtPositionProvider(private val recyclerView: RecyclerView) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): ListItem? {
        // Returns null when the adapter is not a ListAdapter or the position is out of range,
        // rather than throwing.
        return (recyclerView.adapter as? ListAdapter)?.currentList?.getOrNull(position)
    }
}
