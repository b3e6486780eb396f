/*
 * Renderer for MultiLineTextSnippetDataType6 rows. Each created holder wraps a new
 * MultiLineTextSnippetViewType6 that spans the parent's width and takes its content's height.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Unlike the type 5 renderer, this one takes no interaction, so the view is built from the context
 * alone.
 */
class MultiLineTextSnippetType6VR(viewWidth: Int = 1) : ViewWidthRenderer<MultiLineTextSnippetDataType6>(MultiLineTextSnippetDataType6::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultiLineTextSnippetDataType6> {
        val context = parent.context
        val collectionView = MultiLineTextSnippetViewType6(context)
        // Each row uses WRAP_CONTENT, so its height follows its own content.
        collectionView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(collectionView, collectionView)
    }
}
