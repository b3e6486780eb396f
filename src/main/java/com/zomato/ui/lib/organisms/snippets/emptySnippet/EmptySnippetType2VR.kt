/*
 * Pairs EmptySnippetType2Data with EmptySnippetType2View, so each view holder wraps a new view
 * built from the parent's context.
 */
package com.zomato.ui.lib.organisms.snippets.emptySnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class EmptySnippetType2VR : ViewWidthRenderer<EmptySnippetType2Data>(EmptySnippetType2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<EmptySnippetType2Data> {
        val type2View = EmptySnippetType2View(parent.context)
        // The one view fills both arguments: it is the view shown on screen and, as a
        // DataBindable, also the target for bound data.
        return DataViewHolder(type2View, type2View)
    }
}
