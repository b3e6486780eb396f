/*
 * Presents the items as a repeating carousel. Every override that takes a position passes it
 * through wrapPosition before the superclass storage and notify code runs, so notifications carry
 * indices into the backing list rather than displayed positions. getStartPosition gives a middle
 * position that shows the first item, so scrolling works in both directions. Attach-time UI
 * tracking is repeated here with the wrapped position.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

/**
 * Reports a fixed 500 positions (none while empty) and maps each onto the backing list modulo its
 * size, so the items repeat.
 */
class LoopingAdapter(renderers: List<CommonViewRenderer<SnippetItem,RecyclerView.ViewHolder>>) :
    ItemAdapter(renderers) {

    companion object {
        private const val INFINITE_LOOP_COUNT = 500
    }

    override fun addItemAt(index: Int, item: SnippetItem) {
        super.addItemAt(insertPosition(index), item)
    }

    // Maps an insert index onto the backing list, keeping an end index at the end
    private fun insertPosition(index: Int): Int {
        // With three items, index 3 stays 3 and appends, 4 becomes 1, and 6 becomes 0.
        return if (items.isEmpty()) 0 else if (index == items.size) index else wrapPosition(index)
    }

    override fun getItem(index: Int): SnippetItem? {
        return super.getItem(wrapPosition(index))
    }

    override fun getItemCount(): Int {
        return if (items.isEmpty()) 0 else INFINITE_LOOP_COUNT
    }

    // Maps an adapter position onto the backing list
    fun wrapPosition(position: Int): Int {
        // Needs a non-empty list, because a modulo by zero throws; a negative position keeps its
        // sign under Kotlin's %.
        return position % items.size
    }

    override fun addAllItemsAt(index: Int, list: List<SnippetItem>) {
        super.addAllItemsAt(insertPosition(index), list)
    }

    override fun getItemAt(index: Int): SnippetItem {
        return items[wrapPosition(index)]
    }

    override fun removeItemRange(index: Int, count: Int) {
        // Only the start is wrapped, so the range must still fit inside the backing list from
        // there or nothing is removed.
        super.removeItemRange(wrapPosition(index), count)
    }

    override fun setItemAt(index: Int, item: SnippetItem) {
        super.setItemAt(wrapPosition(index), item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val position = wrapPosition(position)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // NO_POSITION is checked before wrapping, since -1 % 1 is 0.
        if (holder.adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        val position = wrapPosition(holder.adapterPosition)
        if ((position == RecyclerView.NO_POSITION || position == Int.MIN_VALUE)
            || (position < 0 || position >= items.size)
        ) {
            return
        }
        val itemsVR = rendererManagerLazy.value
        itemsVR.run {
            // Tracking data comes from the item's renderer if it provides any, otherwise from the
            // item itself when it implements UiTrackingData.
            val uiTrackingData = getRenderer(getRendererIndex(callback.getItemAtPosition(position)!!::class.java)).getTrackingDataProvider(items[wrapPosition(holder.adapterPosition)]) ?: items[wrapPosition(holder.adapterPosition)] as? UiTrackingData
            if (uiTrackingData != null) {
                trackUiData(uiTrackingData)
                trackView(holder.itemView, uiTrackingData, holder)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // The inherited bind calls getItemAt, which wraps again; this is harmless because a
        // wrapped position is already below the list size.
        super.onBindViewHolder(holder, wrapPosition(position), payloads)
    }

    // Middle of the loop, aligned to the first item
    override fun getStartPosition(): Int {
        // An empty list counts as size 1 to avoid dividing by zero. With three items, 250 + 1 =
        // 251, and subtracting 251 % 3 = 2 gives 249, which maps to item 0.
        val modelSize = if(items.size == 0) 1 else items.size
        val position = (INFINITE_LOOP_COUNT / 2) + (modelSize / 2)
        return position - position % modelSize
    }

    override fun removeItem(index: Int) {
        super.removeItem(wrapPosition(index))
    }


}
