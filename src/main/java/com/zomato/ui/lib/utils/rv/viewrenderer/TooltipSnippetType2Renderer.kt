/*
 * Creates view holders for TooltipSnippetType2Data rows, each wrapping a new TooltipSnippetType2
 * view built with the renderer's interaction; spanCount is only forwarded to ViewWidthRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data

class TooltipSnippetType2Renderer(
    val interaction: TooltipSnippetType2.Interaction,
    spanCount: Int = 1
) : ViewWidthRenderer<TooltipSnippetType2Data>(TooltipSnippetType2Data::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TooltipSnippetType2Data> {
        val context = parent.context
        // No layout params or item width are set here, so sizing is left to the view and its
        // parent.
        val tooltipSnippetType2 = TooltipSnippetType2(context, interaction = interaction)
        return DataViewHolder(tooltipSnippetType2, tooltipSnippetType2)
    }
}
