/*
 * Creates each recycler holder from a new TicketSnippetType10View on the parent's context, passing
 * that view both as the item view and as the DataBindable that receives setData.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type10

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TicketSnippetType10VR(
    viewWidth: Int = 1
) : ViewWidthRenderer<TicketSnippetType10Data>(TicketSnippetType10Data::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TicketSnippetType10Data> {
        val context = parent.context
        val view = TicketSnippetType10View(context)
        return DataViewHolder(view, view)
    }
}
