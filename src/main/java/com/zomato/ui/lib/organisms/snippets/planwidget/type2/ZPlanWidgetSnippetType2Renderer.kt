/*
 * Renders the whole plan widget. Each PlanWidgetSnippetType2Data is shown in a
 * PlanWidgetSnippetType2View built with the shared PlanWidgetInteraction and wrapped in a
 * DataViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZPlanWidgetSnippetType2Renderer(
    val interaction: PlanWidgetSnippetType2View.PlanWidgetInteraction? = null
) :
    ViewWidthRenderer<PlanWidgetSnippetType2Data>(
        PlanWidgetSnippetType2Data::class.java,
        1
    ) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PlanWidgetSnippetType2Data> {
        val v = PlanWidgetSnippetType2View(parent.context, interaction = interaction)
        // The same view instance is passed as both DataViewHolder arguments.
        return DataViewHolder<PlanWidgetSnippetType2Data>(v, v)
    }
}
