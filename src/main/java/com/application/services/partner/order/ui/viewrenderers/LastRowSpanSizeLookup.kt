/*
 * Makes the last item span both columns when the adapter holds an odd count, so a two-column grid
 * has no half-empty final row. Every other item, and every item when there is no adapter, spans
 * one column.
 */
package com.application.services.partner.order.ui.viewrenderers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LastRowSpanSizeLookup(private val recyclerView: RecyclerView) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val isLast = recyclerView.adapter?.let { adapter ->
            position == adapter.itemCount - 1 && adapter.itemCount % 2 != 0
        } ?: false
        return if (isLast) 2 else 1
    }
}
