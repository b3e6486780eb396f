/*
 * Produces view holders for SnippetHeaderType5DataV2 items by wrapping a new
 * SnippetHeaderType5V2View, which is passed to the holder in both argument positions.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType5V2View
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType5DataV2

/**
 * View renderer to inflate [SnippetHeaderType5V2View]
 */
class ZSnippetHeaderType5V2ViewRenderer : ViewWidthRenderer<SnippetHeaderType5DataV2>(SnippetHeaderType5DataV2::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SnippetHeaderType5DataV2> {
        // Unlike the other renderers here, this method sets no layout parameters; if the view has
        // none, RecyclerView falls back to its layout manager's defaults.
        val view = SnippetHeaderType5V2View(parent.context)

        return DataViewHolder(view, view)
    }
}
