/*
 * Creates view holders for type 68 snippet items: each holder wraps a new V3ImageTextSnippetView
 * bound to V3ImageTextSnippetDataType68.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type68

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextViewRendererType68: ViewWidthRenderer<V3ImageTextSnippetDataType68>(V3ImageTextSnippetDataType68::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType68> {
        val context: Context = parent.context
        val imageTextSnippetView = V3ImageTextSnippetView(context)
        // The snippet view fills both arguments, being the holder's view and also the DataBindable
        // for this data type.
        return DataViewHolder(imageTextSnippetView, imageTextSnippetView)
    }
}
