/*
 * Connects V3ImageTextSnippetDataType17 items to a list. The renderer is keyed on that class, and
 * each new view holder wraps a freshly built ImageTextSnippetType17View.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type17

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextViewRendererType17(
    widthWrapper: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType17>(
    V3ImageTextSnippetDataType17::class.java,
    widthWrapper
) {
    /**
     * The same view instance is passed as both DataViewHolder arguments. widthWrapper, which
     * defaults to 1, is only forwarded to ViewWidthRenderer.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType17> {
        val context = parent.context
        val view = ImageTextSnippetType17View(context)
        return DataViewHolder(view, view)
    }
}
