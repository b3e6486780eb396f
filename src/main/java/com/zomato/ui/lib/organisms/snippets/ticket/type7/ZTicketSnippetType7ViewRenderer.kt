/*
 * Connects ZTicketSnippetType7Data items to the RecyclerView renderer framework by building a
 * TicketSnippetType7View for each new view holder.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type7

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * viewWidth defaults to 1 and is passed on to ViewWidthRenderer unchanged.
 */
class ZTicketSnippetType7ViewRenderer(
    private val interaction: TicketSnippetType7Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ZTicketSnippetType7Data>(
    ZTicketSnippetType7Data::class.java,
    viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTicketSnippetType7Data> {
        val view = TicketSnippetType7View(
            ctx = parent.context,
            interaction = interaction
        )
        // The one view fills both DataViewHolder arguments, and every holder shares the same
        // interaction, which may be null.
        return DataViewHolder(view, view)
    }
}
