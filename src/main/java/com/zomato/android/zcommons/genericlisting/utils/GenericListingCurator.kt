/*
 * Turns a listing response into the flat list of snippet items the screen shows. curate passes the
 * response's snippets through HomeListGenericSnippetCurator and keeps those that
 * GenericListingCuratorCallback, given this curator, accepts. It then optionally appends a
 * trailing EmptySnippetData for staggered layouts and swaps the first highlighted
 * ZTextViewSnippetData for a TextSnippetData. Each call builds a new list.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.facebook.internal.security.SharedAppState
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericSnippetCurator
import com.zomato.android.zcommons.genericlisting.data.GenericListingData
import com.zomato.ui.atomiclib.data.text.TextSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

class GenericListingCurator(val useStaggered : Boolean = false, val shouldIgnoreEmptySnippet : Boolean? = null) {
    /**
     * Items come from the page's result snippets (top level, else the layout's) once the UI kit
     * (SharedAppState.uiInitProvider) is set up, else the list starts empty.
     */
    fun curate(data : GenericListingData?) : ArrayList<SnippetItem>{
        val items = ArrayList<SnippetItem>()
        val response = SharedAppState.uiInitProvider?.let {
            val keep = GenericListingCuratorCallback(this)
            HomeListGenericSnippetCurator().curate(data?.snippets ?: data?.layout?.snippets).filter(keep)
        }
        (response ?: ArrayList()).let(items::addAll)

        if(useStaggered){
            items.add(EmptySnippetData(16))
        }

        // Only the first text snippet with highlightData is converted. indexOfFirst gives -1 when
        // nothing matches, which fails the indices check and leaves the list unchanged.
        val index = items.indexOfFirst {
            (it as? ZTextViewSnippetData)?.highlightData != null
        }
        val snippetResponseData = if (index in items.indices) items[index] else null
        if(snippetResponseData is ZTextViewSnippetData){
            // Removing and then inserting at the same index keeps the item's place; for example, a
            // match at 2 in a list of five stays at 2.
            items.removeAt(index)
            items.add(
                index,
                TextSnippetData(
                    snippetResponseData.textViewItemData?.textData,
                    topRadius =  snippetResponseData.topRadius,
                    bottomRadius =  snippetResponseData.bottomRadius,
                    bgColor = snippetResponseData.bgColor,
                    highlightData = snippetResponseData.highlightData,
                )
            )
        }
        return items
    }
}
