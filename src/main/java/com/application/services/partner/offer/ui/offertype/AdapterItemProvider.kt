/*
 * Supplies the grid layout manager with the item at an adapter position, returning null when the
 * adapter is not a ListAdapter or the position is out of range.
 */
package com.application.services.partner.offer.ui.offertype

import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager

class AdapterItemProvider(private val recyclerView: RecyclerView) :
    SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        return (recyclerView.adapter as? ListAdapter)?.currentList?.getOrNull(position)
    }
}
