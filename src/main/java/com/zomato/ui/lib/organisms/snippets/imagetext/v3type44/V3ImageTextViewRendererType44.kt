/*
 * Renders V3ImageTextSnippetDataType44 items in a RecyclerView. Each view holder wraps a new
 * V3ImageTextType44Snippet, which gets the renderer's listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type44

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.UnitLambda
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * interaction defaults to null and viewWidth to 1, so the renderer can be built with no arguments;
 * viewWidth goes straight to ViewWidthRenderer.
 */
class V3ImageTextViewRendererType44(
    val interaction: V3ImageTextType44Listener? = null,
    viewWidth: Int = 1
): ViewWidthRenderer<V3ImageTextSnippetDataType44> (
    V3ImageTextSnippetDataType44::class.java,
    viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType44> {
        val view = V3ImageTextType44Snippet(parent.context, interaction = interaction)
        view.inflate2(UnitLambda)
        return DataViewHolder(view)
    }

}
