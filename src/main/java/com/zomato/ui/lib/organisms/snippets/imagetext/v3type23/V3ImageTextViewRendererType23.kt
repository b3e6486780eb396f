/*
 * Registers V3ImageTextSnippetDataType23 with the RecyclerView renderer framework. Each holder
 * gets a freshly built snippet view, which serves as both the displayed view and the bindable that
 * receives setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type23

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextViewRendererType23(viewWidth: Int = 1) :
    ViewWidthRenderer<V3ImageTextSnippetDataType23>(
        V3ImageTextSnippetDataType23::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType23> {
        val context = parent.context
        val view = V3ImageTextSnippetView(context)
        // The same view instance is passed twice, as the item view and as the DataBindable.
        return DataViewHolder(view, view)
    }
}
