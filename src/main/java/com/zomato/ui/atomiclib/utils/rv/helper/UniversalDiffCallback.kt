package com.zomato.ui.atomiclib.utils.rv.helper

import androidx.recyclerview.widget.DiffUtil
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Keeps its own copies of the old and new item lists
 */
abstract class UniversalDiffCallback<ITEM : SnippetItem> : DiffUtil.Callback() {
    private val oldItems = ArrayList<ITEM>()
    private val newItems = ArrayList<ITEM>()

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean = itemsMatch(oldItem = oldItems[oldItemPosition], newItem = newItems[newItemPosition])

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean = contentsMatch(oldItem = oldItems[oldItemPosition], newItem = newItems[newItemPosition])

    /**
     * Callback order is new size then old size; swapping them would pair the two lists the wrong
     * way round.
     */
    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size

    /**
     * Both lists are copied, so later edits to the caller's lists do not change the diff while it
     * runs; this must be called before the diff is computed.
     */
    fun setItems(oldItems: ArrayList<ITEM>, newItems: List<ITEM>) {
        this.oldItems.apply {
            clear()
            addAll(oldItems)
        }
        this.newItems.apply {
            clear()
            addAll(newItems)
        }
    }

    // With the given list of Snippet Items can verify if two items are same or not
    abstract fun itemsMatch(oldItem: ITEM, newItem: ITEM): Boolean

    /**
     * Called only for items that itemsMatch found to be the same item.
     */
    abstract fun contentsMatch(oldItem: ITEM, newItem: ITEM): Boolean
}
