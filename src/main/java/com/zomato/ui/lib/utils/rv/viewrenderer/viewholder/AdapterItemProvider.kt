/*
 * Lets the span-configured grid layout manager look up the item at a position by reading it from
 * the owning view holder's adapter.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.data.SnippetRvData

class AdapterItemProvider(
    val viewHolder: RecyclerSnippetViewHolder<SnippetRvData>
) : SpanLayoutConfigGridLayoutManager.SpanLayoutProvider {
    override fun getItemAtPosition(position: Int): Any? {
        return viewHolder.getAdapter().getItem(position)
    }
}
