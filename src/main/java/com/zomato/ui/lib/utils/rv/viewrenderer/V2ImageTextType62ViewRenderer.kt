/*
 * Creates view holders for V2ImageTextSnippetDataType62 items. Each holder wraps a new
 * V2ImageTextSnippetType62View that forwards user actions to the supplied interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetType62View

class V2ImageTextType62ViewRenderer(
    private val interaction: V2ImageTextSnippetType62View.V2ImageTextInteraction,
    viewType: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType62>(
    V2ImageTextSnippetDataType62::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType62> {
        // No width or layout params are set here, so sizing is left to the view and the
        // RecyclerView's defaults.
        val view = V2ImageTextSnippetType62View(
            parent.context,
            interaction = interaction
        )
        return DataViewHolder(view, view)
    }
}
