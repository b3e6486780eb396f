/*
 * Registers V4ImageTextSnippetDataType3Data with ViewWidthRenderer under the given viewWidth. Each
 * holder it creates wraps a new V4ImageTextSnippetType3View that receives the interaction
 * listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type3

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZV4ImageTextViewRendererType3(
    viewWidth: Int = 1,
    val interaction: V4ImageTextSnippetType3Listener? = null
) :
    ViewWidthRenderer<V4ImageTextSnippetDataType3Data>(V4ImageTextSnippetDataType3Data::class.java, viewWidth) {

    /**
     * The view is built with the parent's context and passed as both DataViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetDataType3Data> {
        val view = V4ImageTextSnippetType3View(parent.context, listener = interaction)
        return DataViewHolder(view, view)
    }
}
