/*
 * Lets the span-config grid layout manager look up the item at any position by reading it from the
 * view holder's adapter.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

internal class ListItemProvider(val holder: HorizontalListViewHolder) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        return holder.getAdapter().getItem(position)
    }
}
