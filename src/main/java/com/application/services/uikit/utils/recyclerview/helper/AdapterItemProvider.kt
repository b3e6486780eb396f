/*
 * Returns the item at a list position for SpanLayoutConfigGridLayoutManager by asking whichever of
 * two supported adapter types the RecyclerView holds at call time.
 */
package com.application.services.uikit.utils.recyclerview.helper

import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.adapter.ListItemAdapter
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

class AdapterItemProvider(private val recyclerView: RecyclerView) : SpanLayoutConfigGridLayoutManager.ItemProvider {

    override fun getItemAtPosition(position: Int): Any? {
        // On a ListAdapter, an out-of-range position gives null instead of throwing, and any other
        // adapter type, or none, gives null.
        return when (recyclerView.adapter) {
            is ListAdapter -> (recyclerView.adapter as ListAdapter).currentList.getOrNull(position)
            is ListItemAdapter -> (recyclerView.adapter as ListItemAdapter).getItem(position)
            else -> null
        }
    }
}
