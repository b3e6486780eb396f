package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

/**
 * Which curated items a generic listing keeps: all of them, except empty snippets when the
 * curator is told to ignore them.
 */
class GenericListingCuratorCallback(private val curator: GenericListingCurator) : (SnippetItem) -> Boolean {
    override fun invoke(item: SnippetItem): Boolean =
        !(curator.shouldIgnoreEmptySnippet == true && item is EmptySnippetData)
}
