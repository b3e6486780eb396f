/*
 * Supplies the recycler row for `V3ImageTextSnippetDataType14` items by building a
 * `V3ImageTextSnippetViewType14`.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextViewRendererType14 :
    ViewWidthRenderer<V3ImageTextSnippetDataType14>(V3ImageTextSnippetDataType14::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType14> {
        // The view is built from the parent's context alone; no interaction callback or lifecycle
        // observer is passed to it.
        val view = V3ImageTextSnippetViewType14(context = parent.context)
        // The same view fills both `DataViewHolder` arguments.
        return DataViewHolder(view, view)
    }
}
