/*
 * Binds V3ImageTextSnippetDataType41 items to a view. The class token and viewWidth go to
 * ViewWidthRenderer. Each new holder wraps a fresh V3ImageTextType41Snippet that receives the
 * optional interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextViewRendererType41(
    val interaction: V3ImageTextType41Listener? = null,
    viewWidth: Int = 1

) : ViewWidthRenderer<V3ImageTextSnippetDataType41>
    (V3ImageTextSnippetDataType41::class.java, viewWidth) {

    /**
     * The same snippet instance is passed as both arguments to DataViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType41> {
        val v3ImageTextType41Snippet = V3ImageTextType41Snippet(parent.context, listener = interaction)
        return DataViewHolder(v3ImageTextType41Snippet, v3ImageTextType41Snippet)
    }
}
