/*
 * Recycler renderer that builds a TicketSnippetType6View for each new holder, shares one
 * interaction across all of them, and sizes each view from an items-per-screen dimension and the
 * view width.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type6

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6View.TicketSnippetType6Interaction

class TicketSnippetType6ViewRenderer(
    val interaction: TicketSnippetType6Interaction,
    viewWidth: Int = 1
) : ViewWidthRenderer<TicketSnippetType6Data>(TicketSnippetType6Data::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TicketSnippetType6Data> {
        val view = TicketSnippetType6View(parent.context, interaction = interaction)
        // Runs after construction, so it acts on the layout params the view's init has already
        // set; the same view then serves as both the holder view and its binder.
        ViewUtils2.applyItemsPerScreenWidth(view, R.dimen.items_per_screen_ticket_snippet_type_6, viewWidth)
        return DataViewHolder(view, view)
    }
}
