package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.utils.SnippetTypeAggregate

/**
 * Renders V3ImageTextSnippetType15Data items in ImageTextSnippetV3Type15View; taps go to the
 * interaction when it handles this snippet.
 */
class V3ImageTextViewRendererType15(
    val interaction: SnippetTypeAggregate? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetType15Data>(V3ImageTextSnippetType15Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetType15Data> {
        val v = ImageTextSnippetV3Type15View(parent.context, interaction = interaction as? ImageTextInteraction)
        return DataViewHolder(v, v)
    }
}
