/*
 * Supplies recycler view holders for AnimatedImageTextSnippetDataType1 items. Each holder gets a
 * new AnimatedImageTextSnippet built from the parent's context and carrying the renderer's
 * interaction, and that one view serves as both the holder's view and its data binder.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class SnippetHeaderType4ViewRenderer(
    private val interaction: AnimatedImageTextSnippet.AnimatedImageTextInteraction): ViewWidthRenderer<AnimatedImageTextSnippetDataType1>(AnimatedImageTextSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AnimatedImageTextSnippetDataType1> {
        val view = AnimatedImageTextSnippet(parent.context).apply { this.interaction = this@SnippetHeaderType4ViewRenderer.interaction }
        return DataViewHolder(view, view)
    }
}
