/*
 * Diffs the adapter's current items against the new list, sends the row changes to the adapter,
 * and then replaces its items with the new list.
 */
package com.zeus.ui

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.zeus.data.interfaces.StreamItem

class ListUpdateHandler(private val activity: ZeusActivity) : (List<StreamItem>) -> Unit {

    override fun invoke(updatedList: List<StreamItem>) {
        val adapter = activity.adapter
        // The diff is computed while adapter.items still holds the old list.
        DiffUtil.calculateDiff(EntryDiffCallback(adapter.items, updatedList.toList()))
            .dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
        adapter.items.clear()
        adapter.items.addAll(updatedList)
    }
}
