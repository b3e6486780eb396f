/*
 * Binds V4ImageTextSnippetDataType16 items to V4ImageTextSnippetType16View in a RecyclerView,
 * passing the optional interaction into each created view and viewWidth (default 1) to the base
 * renderer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type16

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZV4ImageTextViewRendererType16(
    private val interaction: V4ImageTextSnippetType16Interaction? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<V4ImageTextSnippetDataType16>(clazz = V4ImageTextSnippetDataType16::class.java, viewWidth = viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetDataType16> {
        val snippet = V4ImageTextSnippetType16View(parent.context, interaction = interaction)
        return with (snippet) {
            // The same snippet view fills both DataViewHolder arguments.
            DataViewHolder(this, this)
        }
    }
}
