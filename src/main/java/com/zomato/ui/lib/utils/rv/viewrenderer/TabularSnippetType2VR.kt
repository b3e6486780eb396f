/*
 * Supplies TabularSnippetType2View rows for TabularSnippetDataType2, handing each new view the
 * renderer's optional interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2View

class TabularSnippetType2VR(
    val interaction: TabularSnippetType2View.TabularSnippetInteraction? = null
): ViewWidthRenderer<TabularSnippetDataType2>(TabularSnippetDataType2::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TabularSnippetDataType2> {
        // With no interaction given, null is passed through, and every view from one renderer
        // shares the same interaction.
        val view = TabularSnippetType2View(parent.context,interaction = interaction)
        return DataViewHolder(view)
    }

}
