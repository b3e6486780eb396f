/*
 * Forwards list-diff results to an ItemAdapter as RecyclerView notifications. Inserts, removes and
 * moves pass straight through to the adapter. For a changed range, a counter snippet is sent with
 * a counter data event as its payload, and other items are sent with the diff's own payload.
 */
package com.zomato.android.zcommons.genericlisting.utils

import androidx.recyclerview.widget.ListUpdateCallback
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.utils.rv.viewrenderer.CounterSnippetType1VR

class AdapterUpdateCallback(val adapter: ItemAdapter?) : ListUpdateCallback {
    override fun onInserted(position: Int, count: Int) {
        adapter?.notifyItemRangeInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        adapter?.notifyItemRangeRemoved(position, count)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        for (i in position until position + count) {
            // A null adapter or a null item at i ends the loop, so later positions in the range
            // get no notification.
            val item = adapter?.getItem(i) as SnippetItem? ?: return
            if (item is CounterSnippetDataType1) {
                adapter?.notifyItemChanged(i,CounterSnippetType1VR.CounterSnippetEvent.CounterDataEvent(item))
            } else {
                adapter?.notifyItemRangeChanged(position, count, payload)
            }
        }
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter?.notifyItemMoved(fromPosition, toPosition)
    }
}
