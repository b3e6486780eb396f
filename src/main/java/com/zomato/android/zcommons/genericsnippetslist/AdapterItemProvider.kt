/*
 * Lets a span-layout grid manager look up the item at each position in the dialog fragment's
 * adapter.
 */
package com.zomato.android.zcommons.genericsnippetslist

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class AdapterItemProvider(
    private val fragment: GenericSnippetDialogFragment
) : SpanLayoutConfigGridLayoutManager.SpanLayoutProvider {
    override fun getItemAtPosition(position: Int): Any? {
        // Null when the fragment has no adapter. The hard cast throws if a non-null item is not a
        // SnippetItem.
        return fragment.adapter?.getItem(position) as SnippetItem?
    }
}
