/*
 * Creates type 82 snippet rows for a RecyclerView adapter, where each holder wraps a new
 * ZV3ImageTextSnippetView that shares the renderer's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZV3ImageTextViewRendererType82(
    val interaction: ImageTextInteraction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ZV3ImageTextSnippetDataType82>(
    ZV3ImageTextSnippetDataType82::class.java,
    viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType82> {
        val context = parent.context
        val view = ZV3ImageTextSnippetView(context, interaction = interaction)
        // The same view is passed twice, serving both as the displayed view and as the
        // DataBindable that receives the item.
        return DataViewHolder<ZV3ImageTextSnippetDataType82>(view, view)
    }
}
