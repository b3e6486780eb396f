package com.zomato.ui.atomiclib.utils.rv.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

/**
 * The adapter of every snippet list: it takes renderers for any item and view holder type and
 * picks one per item class.
 */
@Suppress("UNCHECKED_CAST")
open class ItemAdapter(
    renderers: List<CommonViewRenderer<out SnippetItem, out RecyclerView.ViewHolder>?>
) : RendererAdapter<SnippetItem>(renderers as List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>?>) {

    /**
     * Whether a page load that was asked for is still running.
     */
    enum class LoadMoreState {
        STARTED, FINISHED
    }
}
