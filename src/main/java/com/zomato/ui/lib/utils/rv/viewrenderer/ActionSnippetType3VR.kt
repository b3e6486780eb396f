/*
 * Renderer that builds list items for ActionSnippetType3Data. Each holder wraps a new
 * ActionSnippetType3View wired to the shared interaction, and viewWidth is only passed on to
 * ViewWidthRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetType3Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetType3View
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data

class ActionSnippetType3VR(
    private val interaction: ActionSnippetType3Interaction,
    viewWidth: Int = 1
) : ViewWidthRenderer<ActionSnippetType3Data>(ActionSnippetType3Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ActionSnippetType3Data> {
        val view = ActionSnippetType3View(parent.context, interaction = interaction)
        // The same view goes in as both DataViewHolder arguments, and no span sizing is applied
        // here.
        return DataViewHolder(view, view)
    }
}
