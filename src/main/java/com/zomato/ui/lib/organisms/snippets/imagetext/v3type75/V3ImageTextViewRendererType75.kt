package com.zomato.ui.lib.organisms.snippets.imagetext.v3type75

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders V3ImageTextSnippetDataType75 items; viewWidth goes to ViewWidthRenderer.
 */
class V3ImageTextViewRendererType75(viewWidth: Int = 1) :
    ViewWidthRenderer<V3ImageTextSnippetDataType75>(V3ImageTextSnippetDataType75::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType75> {
        val view = V3ImageTextSnippetType75View(parent.context)
        return DataViewHolder(view, view)
    }
}
