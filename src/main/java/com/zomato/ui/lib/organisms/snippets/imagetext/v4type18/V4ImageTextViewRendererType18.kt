package com.zomato.ui.lib.organisms.snippets.imagetext.v4type18

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.utils.SnippetTypeAggregate

/**
 * Renders V4ImageTextSnippetDataType18 items in V4ImageTextSnippetType18View; taps go to the
 * interaction when it handles this snippet.
 */
class V4ImageTextViewRendererType18(
    val interaction: SnippetTypeAggregate? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V4ImageTextSnippetDataType18>(V4ImageTextSnippetDataType18::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetDataType18> {
        val v = V4ImageTextSnippetType18View(parent.context, interaction = interaction as? V4ImageTextType18Interaction)
        return DataViewHolder(v, v)
    }
}
