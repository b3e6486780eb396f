package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder

// Matches two items by the id of their primary toggle button
public class ToggleIdComparator(public val item: SnippetItem) : (SnippetItem) -> Boolean {
    /**
     * When both items lack a primary toggle, both ids are null and the items count as equal.
     */
    public override fun invoke(currentData: SnippetItem): Boolean {
        return (item as? SelectableIndexHolder)?.primaryToggle?.id == (currentData as? SelectableIndexHolder)?.primaryToggle?.id
    }
}
