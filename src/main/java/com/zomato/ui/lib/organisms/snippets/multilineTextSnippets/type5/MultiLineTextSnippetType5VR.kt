/*
 * Builds the list rows for MultilineTextSnippetDataType5 items. The renderer is registered by data
 * class, and each created holder wraps a new MultiLineTextSnippetType5 view that receives this
 * renderer's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MultiLineTextSnippetType5VR(
    val interaction: MultiLineTextSnippetType5.MultiLineTextInteraction,
    viewWidth: Int = 1) : ViewWidthRenderer<MultilineTextSnippetDataType5>(MultilineTextSnippetDataType5::class.java, viewWidth) {

    /**
     * Every call builds a fresh view, and each view gets the same interaction instance passed to
     * the constructor.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultilineTextSnippetDataType5> {

        val collectionView = MultiLineTextSnippetType5(parent.context, interaction = interaction)
        // The row fills the parent's width, and its height follows the measured content.
        collectionView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The snippet view is passed as both arguments of DataViewHolder.
        return DataViewHolder(collectionView, collectionView)
    }
}
