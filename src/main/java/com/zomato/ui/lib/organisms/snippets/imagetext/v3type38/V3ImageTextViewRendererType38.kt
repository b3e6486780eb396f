/*
 * Connects the snippet to a recycler adapter: the renderer is registered for
 * V3ImageTextSnippetDataType38 and gives each holder its own ImageTextSnippetView.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type38

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextViewRendererType38(
    private val interaction: ImageTextSnippetView.Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType38>(V3ImageTextSnippetDataType38::class.java, viewWidth) {

    /**
     * Each holder gets a fresh view wired to the renderer's interaction, and the same view is
     * passed as both holder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType38> {
        val view = ImageTextSnippetView(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
