/*
 * Binds ZMultilineTextSnippetDataType12 items to a RecyclerView. The renderer registers for that
 * data class and builds each holder as a MultilineTextSnippetType12View wrapped in a
 * DataViewHolder, passing the optional click listener along.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * viewWidth defaults to 1 and goes unchanged to ViewWidthRenderer. interaction may be null.
 */
class MultiLineTextSnippetType12VR(
    val interaction: MultilineTextSnippetType12View.OnMultilineTextSnippetType12ClickListener? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ZMultilineTextSnippetDataType12>(ZMultilineTextSnippetDataType12::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZMultilineTextSnippetDataType12> {
        // Each holder gets a new view built from the parent's context, but every holder shares the
        // same interaction instance.
        return DataViewHolder(MultilineTextSnippetType12View(parent.context, interaction = interaction))
    }
}
