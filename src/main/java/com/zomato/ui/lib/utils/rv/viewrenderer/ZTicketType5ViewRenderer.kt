/*
 * Builds view holders for ZTicketSnippetType5Data. Each is a TicketSnippetType5View whose clicks
 * go to the given listener and whose width fits the ticket-type-5 items-per-screen count within
 * viewWidth.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.ticket.type5.TicketSnippetType5View
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5Data

class ZTicketType5ViewRenderer(
    private val interaction: TicketSnippetType5View.TicketSnippetType5Listener,
    viewType: Int = 1
) : ViewWidthRenderer<ZTicketSnippetType5Data>(
    ZTicketSnippetType5Data::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTicketSnippetType5Data> {
        // The renderer keeps no other state, so every holder it creates shares this one click
        // listener.
        val view = TicketSnippetType5View(parent.context, clickListener = interaction)
        ViewUtils.setWidthForItemsPerScreen(
            view,
            R.dimen.items_per_screen_ticket_snippet_type_5,
            viewWidth
        )
        return DataViewHolder(view, view)
    }
}
