/*
 * Lets the span grid layout manager look up the list item at a position from the recycler view's
 * current adapter list. The result is null when the adapter is not a ListAdapter, the position is
 * out of range, or the entry is not a ListItem.
 */
package com.application.services.partner.menu.zomatogallery

import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager

class RecyclerViewItemProvider (private val recyclerView: RecyclerView):

    SpanLayoutConfigGridLayoutManager.ItemProvider{

    override fun getItemAtPosition(position: Int): ListItem? {
        return recyclerView.adapter.let { it as? ListAdapter }?.currentList.let { it?.getOrNull(position) as? ListItem }
    }

}
