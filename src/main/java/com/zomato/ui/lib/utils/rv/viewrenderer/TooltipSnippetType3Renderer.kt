/*
 * Creates view holders for TooltipSnippetType3Data rows, each backed by a new
 * TooltipSnippetType3View that receives the renderer's TooltipInteraction and acts as both item
 * view and data binder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3View

class TooltipSnippetType3Renderer(
    val interaction: TooltipSnippetType3View.TooltipInteraction,
    spanCount: Int = 1
) :
    ViewWidthRenderer<TooltipSnippetType3Data>(TooltipSnippetType3Data::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TooltipSnippetType3Data> {
        val context = parent.context
        val tooltipSnippetType3View = TooltipSnippetType3View(context, interaction = interaction)
        // Unlike the image-text renderers, this one applies no width before returning, so the view
        // keeps whatever sizing it sets itself.
        return DataViewHolder(tooltipSnippetType3View, tooltipSnippetType3View)
    }
}
