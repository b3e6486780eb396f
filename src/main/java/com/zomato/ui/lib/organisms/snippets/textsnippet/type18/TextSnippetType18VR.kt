/*
 * Builds a TextSnippetType18View for each holder of TextSnippetType18Data rows.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type18

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TextSnippetType18VR : ViewWidthRenderer<TextSnippetType18Data>(TextSnippetType18Data::class.java) {
    /**
     * The new view is passed twice: it is the row view and also the DataBindable given the data.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType18Data> =
        TextSnippetType18View(parent.context).run { DataViewHolder(this, this) }
}
