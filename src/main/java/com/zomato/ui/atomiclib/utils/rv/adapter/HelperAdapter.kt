/*
 * Keeps a RecyclerView adapter's rows in the public items list and pairs each change with the
 * matching notify call, ignoring out-of-range indices instead of throwing. The insert, get, set
 * and single-remove methods check bounds against itemCount, which subclasses may override.
 * moveItem and removeItemRange check items.size instead, and the two agree unless a subclass
 * overrides itemCount. The window and recycle callbacks forward to holders that implement the
 * listener interfaces and report impressions for ImpressionTrackable items.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.ImpressionTrackable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewHolderRecycleListener

abstract class HelperAdapter<ITEM, VH : RecyclerView.ViewHolder>: RecyclerView.Adapter<VH>() {

    @JvmField
    val items: ArrayList<ITEM> = ArrayList()


    open fun addItemAt(index: Int, item: ITEM) {
        // An index equal to itemCount appends; anything outside 0..itemCount is dropped silently.
        if (index < 0 || index > itemCount) {
            return
        } else {
            if (index == itemCount) {
                items.add(item)
            } else {
                items.add(index, item)
            }
            notifyItemInserted(index)
        }
    }

    open fun getItem(index: Int): ITEM? {
        return if (index < 0 || index >= itemCount) {
            null
        } else {
            items[index]
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    open fun addAllItemsAt(index: Int, list: List<ITEM>) {
        if (list.isEmpty()) {
            return
        }
        if (index < 0) {
            return
        } else {
            if (index > itemCount) return
            else {
                if (index == itemCount) {
                    items.addAll(list)
                } else {
                    items.addAll(index, list)
                }
                notifyItemRangeInserted(index, list.size)
            }
        }
    }

    fun clearItems() {
        if (items.isEmpty()) {
            return
        }
        items.clear()
        notifyDataSetChanged()
    }

    /** Moves the item at [fromPosition] to [toPosition]; positions outside the list change nothing. */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition !in items.indices || toPosition !in items.indices) return
        // The removal shifts later items first, so toPosition is the item's final index: in [A, B,
        // C], moving 0 to 2 gives [B, C, A].
        items.add(toPosition, items.removeAt(fromPosition))
        notifyItemMoved(fromPosition, toPosition)
    }

    open fun getItemAt(index: Int): ITEM {
        // Unlike getItem, this throws for an index outside the list.
        return items[index]
    }




    open fun removeItemRange(index: Int, count: Int) {
        if (index > -1 && count > 0 && index + count <= items.size) {
            // Each pass removes at the same index because the list closes up behind it, so index 2
            // with count 3 removes the items at 2, 3 and 4. A range running past the end removes
            // nothing.
            for (position in index until index + count) {
                items.removeAt(index)
            }
            notifyItemRangeRemoved(index, count)
        }
    }

    fun replaceItems(newItems: List<ITEM>) {
        // An empty list leaves the items unchanged; use clearItems to empty the adapter.
        if (newItems.isEmpty()) {
            return
        }
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    open fun setItemAt(index: Int, item: ITEM) {
        if (index > -1 && index < itemCount) {
            items[index] = item
            notifyItemChanged(index)
        }
    }

    fun updateItem(item: ITEM) {
        if (items.isEmpty()) {
            return
        }
        // indexOf matches by equals, so the first stored item equal to the argument is replaced by
        // the argument and redrawn.
        val index = items.indexOf(item)
        if (index >= 0) {
            setItemAt(index, item)
        }
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition can be NO_POSITION or beyond the list while updates are pending, so both
        // are checked before indexing. Impressions fire on every attach, not once per item.
        if(holder.adapterPosition < items.size && holder.adapterPosition != RecyclerView.NO_POSITION) {
            items[holder.adapterPosition].let {
                if (it is ImpressionTrackable && it.shouldTrack()) {
                    it.trackImpression(holder.adapterPosition)
                }
            }
            if (holder is AttachAwareViewRenderer) {
                holder.onAttachToWindow()
            }
        }
    }

    final override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        if (holder is AttachAwareViewRenderer) {
            holder.onDetachFromWindow()
        }
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        if (holder is ViewHolderRecycleListener) {
            holder.onViewRecycled(holder)
        }
    }

    open fun removeItem(index: Int) {
        if (items.isEmpty() || index >= itemCount || index < 0) {
            return
        }
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    /** Removes the first occurrence of [item]; an item not in the list is ignored. */
    fun removeItem(item: ITEM) = removeItem(items.indexOf(item))

    /** Adds [list] after the last item. */
    fun addAllAtEnd(list: List<ITEM>) = addAllItemsAt(items.size, list)


    companion object {
        @JvmStatic
        fun <ITEM, VH : RecyclerView.ViewHolder> addAllAtEnd(
            adapter: HelperAdapter<ITEM, VH>,
            list: List<ITEM>
        ) {
            // Same as the member addAllAtEnd, exposed as a static for Java callers.
            adapter.addAllItemsAt(adapter.items.size, list)
        }
    }
}
