/*
 * Appends items to the end of the sheet's adapter by inserting at its current size, and does
 * nothing when no adapter is set.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class ListAppender(val sheet: GenericFormBottomSheet) : (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        sheet.adapter?.apply {
            addAllItemsAt(this.items.size, items as List<SnippetItem>)
        }
    }
}
