/*
 * Returns true for the adapter item at a position unless it is one of six listed types:
 * separators, image renderers, type-12 image-text snippets, type-4 video snippets, titles or
 * SnippetData2 rows. This gives the spacing helper a yes/no answer for each position.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.ui.atomiclib.data.zimageview.ZImageViewItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.utils.rv.data.TitleRvData

class DividableItemFilter(private val adapter: ItemAdapter) : Function1<Int, Boolean> {
    override fun invoke(p1: Int): Boolean {
        val item = adapter.getItem(p1)
        // A type is excluded only if it is listed here, so any new item type counts as dividable
        // until it is added to this chain.
        return item !is SnippetConfigSeparatorType
                && item !is ZImageViewItemRendererData
                && item !is ImageTextSnippetDataType12
                && item !is VideoSnippetDataType4
                && item !is TitleRvData
                && item !is SnippetData2
    }
}
