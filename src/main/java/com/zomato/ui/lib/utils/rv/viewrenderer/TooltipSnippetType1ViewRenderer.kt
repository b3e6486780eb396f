/*
 * Supplies holders for TooltipSnippetType1Data: each holds a new TooltipSnippetView built with the
 * renderer's click listener, and that view serves as both view and binder. No layout params or
 * width are set here, and spanCount is only handed to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetView

/**
 * Renderer for [TooltipSnippetView] using [TooltipSnippetType1Data] as a view model.
 */
class TooltipSnippetType1ViewRenderer(
    private val interaction: TooltipSnippetView.TooltipSnippetClickListener,
    spanCount: Int = 1
    ) : ViewWidthRenderer<TooltipSnippetType1Data>(TooltipSnippetType1Data::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TooltipSnippetType1Data> {
        val snippetType1View = TooltipSnippetView(parent.context, listener = interaction)
        return DataViewHolder(snippetType1View, snippetType1View)
    }
}
