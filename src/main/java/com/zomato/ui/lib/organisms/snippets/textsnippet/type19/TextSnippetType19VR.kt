/*
 * Builds a TextSnippetType19View for each holder of TextSnippetType19Data rows.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type19

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TextSnippetType19VR : ViewWidthRenderer<TextSnippetType19Data>(TextSnippetType19Data::class.java) {
    /**
     * The new view is passed twice: it is the row view and also the DataBindable given the data.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType19Data> =
            TextSnippetType19View(parent.context).run { DataViewHolder(this, this) }
}
