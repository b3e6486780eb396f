package com.zomato.ui.lib.organisms.snippets.imagetext.v3type58

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders V3ImageTextSnippetDataType58 items into [V3ImageTextSnippetType58View]s, each passed the
 * same listener.
 */
class ZV3ImageTextViewRendererType58(
    val interaction: V3ImageTextSnippetType58View.V3ImageTextSnippetType58Listener? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType58>(V3ImageTextSnippetDataType58::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType58> {
        val view = V3ImageTextSnippetType58View(parent.context, listener = interaction)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(view, view)
    }
}
