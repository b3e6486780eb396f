package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.ticket.type9.TicketSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticket.type9.TicketSnippetType9View

/**
 * Renders a TicketSnippetType9Data in a TicketSnippetType9View; its button taps go to [interaction].
 */
class TicketSnippetType9VR(
    private val interaction: TicketSnippetType9View.TicketSnippetType9Interaction? = null
) : ViewWidthRenderer<TicketSnippetType9Data>(TicketSnippetType9Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TicketSnippetType9Data> =
        TicketSnippetType9View(parent.context, interaction = interaction).run { DataViewHolder(this, this) }
}
