/*
 * Recomputes the fragment's tab highlight whenever adapter items are inserted or removed. The
 * position and count arguments are ignored, and nothing runs while the binding or recycler view is
 * null.
 */
package com.application.services.partner.order.ui.fragments

import androidx.recyclerview.widget.RecyclerView

class OrderAdapterObserver(private val fragment: OrderFragment) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        with(fragment) {
            binding?.recyclerView?.let { updateTabHighlight(recyclerView = it) }
        }
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        with(fragment) {
            binding?.recyclerView?.let { updateTabHighlight(recyclerView = it) }
        }
    }
}
