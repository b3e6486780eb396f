/*
 * Renders V3ImageTextSnippetDataType18 items with a width-aware renderer and builds a new
 * V3ImageTextSnippetViewType18 for each holder it creates.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type18

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * viewWidth defaults to 1 and is passed to ViewWidthRenderer unchanged.
 */
class V3ImageTextViewRendererType18(viewWidth: Int = 1) :
    ViewWidthRenderer<V3ImageTextSnippetDataType18>(
        clazz = V3ImageTextSnippetDataType18::class.java,
        viewWidth = viewWidth
    ) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType18> {
        val context = parent.context
        val v3ImageTextSnippet = V3ImageTextSnippetViewType18(context = context)
        // The same snippet view fills both DataViewHolder arguments.
        return DataViewHolder(v3ImageTextSnippet, v3ImageTextSnippet)
    }
}
