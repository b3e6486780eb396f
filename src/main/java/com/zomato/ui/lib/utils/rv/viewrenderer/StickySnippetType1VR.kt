/*
 * Renders StickySnippetType1Data items as a StickySnippetHeaderView created in code from the
 * parent's context. The view is built with null, 0 and null for its remaining constructor
 * arguments and is passed to DataViewHolder as both of its arguments.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.headers.StickySnippetHeaderView

class StickySnippetType1VR(
    snippetInteraction: ViewRendererMarker? = null
  ) : ViewWidthRenderer<StickySnippetType1Data>(
        StickySnippetType1Data::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<StickySnippetType1Data> {
        val itemView = StickySnippetHeaderView(parent.context, null, 0, null)
        return DataViewHolder(itemView, itemView)
    }
}
