package com.zomato.ui.lib.organisms.snippets.imagetext.v3type67

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders V3ImageTextSnippetDataType67 with an [ImageTextV3Type67Item] that is both the item view
 * and its binder.
 */
class V3ImageTextViewRendererType67(
    private val interaction: V3ImageTextType67Interaction? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<V3ImageTextSnippetDataType67>(V3ImageTextSnippetDataType67::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType67> {
        val view = ImageTextV3Type67Item(parent.context, listener = interaction)
        return DataViewHolder(view, view)
    }
}
