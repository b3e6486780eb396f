package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Replaces the item at the position with the new one, so its row is bound again; a position
 * outside the list is ignored.
 */
class UpdateItemObserver(private val sheet: GenericFormBottomSheet) : Function1<Pair<Int, SnippetItem>, Unit> {
    override fun invoke(update: Pair<Int, SnippetItem>) {
        val adapter = sheet.adapter ?: return
        if (update.first >= 0 && update.first < adapter.itemCount) {
            adapter.setItemAt(update.first, update.second)
        }
    }
}
