/*
 * Supplies TicketType11Snippet views to a RecyclerView renderer for TicketSnippetType11Data items,
 * sizing each view to a share of the screen width.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type11

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * spanCount defaults to 1, and the listener given here is passed to every snippet view this
 * renderer creates.
 */
class TicketSnippetType11Renderer(val interaction: TicketType11Listener, spanCount: Int  =1) : ViewWidthRenderer<TicketSnippetType11Data>(TicketSnippetType11Data::class.java, spanCount) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TicketSnippetType11Data> {
        val context = parent.context
        val snippet = TicketType11Snippet(context, listener = interaction)
        // The width is derived from the items-per-screen dimension resource together with
        // viewWidth from the base renderer.
        ViewUtils.setItemsPerScreenWidth(
            snippet,
            R.dimen.items_per_screen_ticket_snippet_type_11,
            viewWidth
        )
        return DataViewHolder(snippet, snippet)
    }
}
