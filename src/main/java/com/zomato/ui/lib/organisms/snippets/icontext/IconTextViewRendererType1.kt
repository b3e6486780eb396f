/*
 * Builds list view holders for icon-text snippets: each holder wraps a new ZIconTextSnippetType1
 * created from the parent's context and is typed to ZIconTextSnippetType1Data.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * viewWidth defaults to 1 and is passed unchanged to the base renderer along with the data class.
 */
class IconTextViewRendererType1(viewWidth: Int = 1) :
    ViewWidthRenderer<ZIconTextSnippetType1Data>(
        ZIconTextSnippetType1Data::class.java,
        viewWidth
    ) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZIconTextSnippetType1Data> {
        val ctx = parent.context
        val view = ZIconTextSnippetType1(ctx)
        return DataViewHolder<ZIconTextSnippetType1Data>(view, view)
    }
}
