/*
 * Gives the grid layout manager's span logic the list item at a position, read from the
 * RecyclerView's adapter each time it is asked.
 */
package com.application.services.uikit.snippet

import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager

class CurrentListItemProvider(private val recyclerView: RecyclerView) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): ListItem? {
        // Null when the adapter is not a ListAdapter, has no current list, or the position is out
        // of range, such as position 5 in a 3-item list.
        return (recyclerView.adapter as? ListAdapter)?.currentList?.getOrNull(position)
    }
}
