/*
 * Renders TicketSnippetType4Data items by creating a TicketSnippetType4View per holder, without
 * any interaction callback.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.ticket.type4.TicketSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.ticket.type4.TicketSnippetType4View

/**
 * The renderer takes no constructor arguments, so its views receive no listener.
 */
class TicketSnippetType4VR : ViewWidthRenderer<TicketSnippetType4Data>(TicketSnippetType4Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TicketSnippetType4Data> {
        val view = TicketSnippetType4View(parent.context)
        // The view is passed as both DataViewHolder arguments, as in the other text snippet
        // renderers.
        return DataViewHolder(view, view)
    }

}
