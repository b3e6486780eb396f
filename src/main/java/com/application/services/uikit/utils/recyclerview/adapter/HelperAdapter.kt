/*
 * Keeps the adapter's items in one list and pairs each change to that list with the matching
 * RecyclerView notify call. Out-of-range positions are ignored rather than thrown. When a view is
 * attached, its item's impression is tracked if the item asks for it, and holders that implement
 * WindowAttachListener receive attach and detach callbacks.
 */
package com.application.services.uikit.utils.recyclerview.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.WindowAttachListener

abstract class HelperAdapter<ITEM, VH : RecyclerView.ViewHolder>() : RecyclerView.Adapter<VH>() {
    val items: ArrayList<ITEM> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition is -1 when the holder no longer maps to an item, for example after a
        // removal, so a stale holder neither tracks an impression nor gets onAttachToWindow.
        if (holder.adapterPosition < items.size && holder.adapterPosition != -1) {
            val trackableData = items[holder.adapterPosition]
            if (trackableData is TrackableItem && trackableData.shouldTrack()) {
                trackableData.trackImpression(holder.adapterPosition)
            }
            if (holder is WindowAttachListener) {
                holder.onAttachToWindow()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        if (holder is WindowAttachListener) {
            holder.onDetachFromWindow()
        }
    }

    /**
     * A position equal to itemCount appends the item. For example, with 3 items, position 3 adds a
     * fourth item and position 4 is ignored.
     */
    fun insertItem(position: Int, item: ITEM) {
        if (position < 0 || position > itemCount) {
            return
        }
        if (position == itemCount) {
            items.add(item)
        } else {
            items.add(position, item)
        }
        notifyItemInserted(position)
    }

    fun insertItems(position: Int, list: List<ITEM>) {
        if (list.isEmpty() || position < 0) {
            return
        }
        if (position > items.size) {
            return
        }
        if (position == items.size) {
            items.addAll(list)
        } else {
            items.addAll(position, list)
        }
        notifyItemRangeInserted(position, list.size)
    }

    /**
     * Out-of-range positions are ignored, so no notification goes out for a removal that did not
     * happen.
     */
    fun removeItem(position: Int) {
        if (items.isEmpty() || position >= itemCount) {
            return
        }
        if (position < 0) {
            return
        }
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun removeElement(element: ListItem?) {
        if (items.isEmpty()) {
            return
        }

        // Casting to List<Any?> lets indexOf take a ListItem whatever ITEM is. The match uses
        // equals, and only the first match is removed.
        val index = (items as List<Any?>).indexOf(element)
        if (index >= 0)
            removeItem(index)
    }

    fun getItem(position: Int): ITEM? {
        if (position < 0 || position >= itemCount) {
            return null
        }
        return items[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<ITEM>) {
        // An empty list leaves the current items in place and sends no notification.
        if (newItems.isEmpty()) return
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

}
