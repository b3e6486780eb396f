/*
 * Connects the type-1 view pager to the RecyclerView renderer setup by building a
 * ViewPagerSnippetType1View for each new view holder.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZViewPagerSnippetType1Renderer(val interaction: ViewPagerSnippetType1View.Interaction? = null) :
    ViewWidthRenderer<ViewPagerSnippetType1Data>(ViewPagerSnippetType1Data::class.java, 1) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ViewPagerSnippetType1Data> {
        // Passes the renderer's interaction to each view, including when it is null.
        val view = ViewPagerSnippetType1View(parent.context, interaction = interaction)
        // The same view fills both DataViewHolder arguments.
        return DataViewHolder(view, view)
    }
}
