/*
 * Sends a partial-update payload for every row the predicate accepts. For an ItemListProvider row,
 * the predicate is tried on each nested item instead of the row itself, and a null nested list is
 * skipped.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR

object PayloadNotifier {

    @JvmStatic fun notifyMatchingItems(
        adapter: ItemAdapter,
        payload: Any,
        predicate: (SnippetItem, Any) -> Boolean
    ) {
        for ((index, item) in adapter.items.withIndex()) {
            when (val looper = item) {
                is ItemListProvider -> looper.itemList?.forEachIndexed { innerIndex, snippetItem ->
                    if (predicate(snippetItem, payload)) {
                        // A nested match notifies the outer row with the inner index attached,
                        // giving one notification per matching child.
                        adapter.notifyItemChanged(index, HorizontalListVR.HorizontalVRPayload.ItemChangedPayload(innerIndex, payload))
                    }
                }
                else -> if(predicate(looper, payload)) {
                    adapter.notifyItemChanged(index, payload)
                }
            }
        }
    }
}

/** [PayloadNotifier.notifyMatchingItems] on this adapter. */
fun ItemAdapter.notifyMatchingItems(payload: Any, predicate: (SnippetItem, Any) -> Boolean) =
    PayloadNotifier.notifyMatchingItems(this, payload, predicate)
