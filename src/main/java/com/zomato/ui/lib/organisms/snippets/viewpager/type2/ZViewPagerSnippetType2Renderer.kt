package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders the view pager snippet type 2 (ViewPagerSnippetType2Data) in a ViewPagerSnippetType2View
 * that reports its button taps and item selections to [interaction].
 */
class ZViewPagerSnippetType2Renderer(
    val interaction: ViewPagerSnippetType2View.ViewPagerSnippetType2Interaction? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<ViewPagerSnippetType2Data>(ViewPagerSnippetType2Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ViewPagerSnippetType2Data> {
        val view = ViewPagerSnippetType2View(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
