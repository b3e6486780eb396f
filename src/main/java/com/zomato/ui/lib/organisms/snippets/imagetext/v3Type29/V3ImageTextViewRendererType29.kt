/*
 * Links the type-29 snippet data class to its view: the renderer is registered for
 * V3ImageTextSnippetDataType29 and builds one snippet view per holder, passing each the same
 * optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextViewRendererType29(
    viewWidth: Int = 1,
    private val interaction: V3ImageTextSnippetType29.V3ImageTextSnippetType29Listener? = null
) : ViewWidthRenderer<V3ImageTextSnippetDataType29>(
    V3ImageTextSnippetDataType29::class.java,
    viewWidth
) {
    /**
     * A new snippet view is created for each holder and is built from the parent's context.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType29> {
        val context: Context = parent.context
        val v = V3ImageTextSnippetType29(context, interaction = interaction)
        // The snippet view fills both constructor arguments.
        return DataViewHolder(v, v)
    }
}
