/*
 * Creates recycler view holders for V4ImageTextSnippetDataType17 items, each wrapping a new
 * V4ImageTextSnippetType17View that receives the optional interaction. viewWidth is passed on to
 * ViewWidthRenderer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type17

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V4ImageTextViewRendererType17(val interaction: V4ImageTextSnippetType17View.SnippetInteraction? = null, viewWidth: Int = 1) :
    ViewWidthRenderer<V4ImageTextSnippetDataType17>(V4ImageTextSnippetDataType17::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetDataType17> {
        val view = V4ImageTextSnippetType17View(parent.context, interaction = interaction)
        // The same view is passed twice, as the holder's item view and as its data binder.
        return DataViewHolder(view, view)
    }
}
