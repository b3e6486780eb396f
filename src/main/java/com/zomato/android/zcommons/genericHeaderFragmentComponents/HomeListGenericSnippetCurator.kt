package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Turns the generic home list page's result snippets into list items: each snippet's parsed data,
 * in order; snippets whose data is not a list item are left out.
 */
class HomeListGenericSnippetCurator {

    fun curate(items: List<SnippetResponseData>?): List<SnippetItem> {
        return items?.mapNotNull { it.snippetData as? SnippetItem }.orEmpty()
    }
}
