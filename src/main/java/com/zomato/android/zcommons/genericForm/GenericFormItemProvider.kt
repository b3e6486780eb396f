/*
 * Gives the span layout manager the activity adapter's item at a position, or null when the
 * adapter is absent or the item isn't a SnippetItem.
 */
package com.zomato.android.zcommons.genericForm

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class GenericFormItemProvider(private val activity: BaseGenericFormActivity) : SpanLayoutConfigGridLayoutManager.SpanLayoutProvider {
    override fun getItemAtPosition(position: Int): SnippetItem? {
        return activity.adapter?.getItem(position) as? SnippetItem
    }
}
