/*
 * Replaces the tail of the sheet's adapter list with new items, starting at a given index, then
 * refreshes the whole list.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class AdapterItemsUpdater(val sheet: GenericFormBottomSheet) : (Pair<Int, List<Any>>) -> Unit {
    override fun invoke(pair: Pair<Int, List<Any>>) {
        val startIndex = pair.first
        val newItems = pair.second
        val adapterItemCount = sheet.adapter?.items?.size ?: 0
        // The count runs from the start index to the end, so with 8 items and a start of 5 it
        // removes items 5 to 7.
        sheet.adapter?.removeItemRange(
            index = startIndex,
            count = adapterItemCount - startIndex
        )
        sheet.adapter?.addAllItemsAt(startIndex, newItems as List<SnippetItem>)
        sheet.adapter?.notifyDataSetChanged()
    }
}
