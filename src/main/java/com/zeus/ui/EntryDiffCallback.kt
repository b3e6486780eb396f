/*
 * Tells DiffUtil how two StreamItem lists differ. Items with the same query count as the same row,
 * and isSameItem decides whether that row's contents changed and need rebinding.
 */
package com.zeus.ui

import androidx.recyclerview.widget.DiffUtil
import com.zeus.data.interfaces.StreamItem

class EntryDiffCallback(private val oldItems: List<StreamItem>, private val newItems: List<StreamItem>): DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].hasSameQuery(newItems[newItemPosition])
    }

    override fun getOldListSize(): Int  = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].isSameItem(newItems[newItemPosition])
    }

}
