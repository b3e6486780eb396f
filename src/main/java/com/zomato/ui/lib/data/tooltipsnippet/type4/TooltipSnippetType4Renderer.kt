package com.zomato.ui.lib.data.tooltipsnippet.type4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TooltipSnippetType4Renderer(
    val interaction: TooltipSnippetType4.Interaction?,
    spanCount: Int = 1
) : ViewWidthRenderer<TooltipSnippetType4Data>(TooltipSnippetType4Data::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TooltipSnippetType4Data> {
        val tooltip = TooltipSnippetType4(parent.context, interaction = interaction)
        return DataViewHolder(tooltip, tooltip)
    }
}
