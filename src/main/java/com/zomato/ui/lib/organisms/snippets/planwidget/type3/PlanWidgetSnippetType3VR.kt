/*
 * Creates views for list items holding PlanWidgetSnippetDataType3. Each view gets the optional
 * listener, is sized from the items-per-screen dimension and viewWidth, and is wrapped in a
 * DataViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * PlanWidgetSnippetType3 ViewRenderer
 */
class PlanWidgetSnippetType3VR
constructor(
    val interaction: PlanWidgetSnippetType3View.PlanWidgetSnippetType3Listener? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<PlanWidgetSnippetDataType3>(PlanWidgetSnippetDataType3::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PlanWidgetSnippetDataType3> {
        val view = PlanWidgetSnippetType3View(context = parent.context, interaction = interaction)
        // The width comes from the items_per_screen resource together with viewWidth, which
        // defaults to 1.
        ViewUtils.setViewWidthForItemsPerScreen(view, R.dimen.items_per_screen_plan_widget_snippet_type_3, viewWidth)

        return DataViewHolder(view, view)
    }
}
