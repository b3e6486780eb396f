/*
 * Lets SpanLayoutConfigGridLayoutManager read the item at a position from the sheet's adapter. The
 * result is null when no adapter is set.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ItemAtPositionProvider(val sheet: GenericFormBottomSheet) : SpanLayoutConfigGridLayoutManager.SpanLayoutProvider {
    override fun getItemAtPosition(position: Int): SnippetItem? {
        return sheet.adapter?.getItem(position) as SnippetItem?
    }
}
