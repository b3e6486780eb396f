/*
 * Creates the view holders for TicketSnippetType8Data list items. Each holder wraps a new
 * TicketSnippetView that uses the listener passed to this renderer, and its width is set from a
 * dimension resource and viewWidth.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type8

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyItemsPerScreenWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TicketSnippetType8Renderer(
    val interaction: TicketSnippetView.TicketSnippetClickListener,
    itemsPerScreen: Int = 1
) : ViewWidthRenderer<TicketSnippetType8Data>(TicketSnippetType8Data::class.java, itemsPerScreen) {

  override fun createViewHolder(parent: ViewGroup): DataViewHolder<TicketSnippetType8Data> {
    val context: Context = parent.context
    // The view is passed twice to DataViewHolder below.
    val snippetView = TicketSnippetView(context, clickListener = interaction)
    // Sizes the view before it is returned, using the type-8 dimension resource and viewWidth
    // inherited from ViewWidthRenderer.
    applyItemsPerScreenWidth(snippetView, 
        R.dimen.items_per_screen_ticket_snippet_type_8,
        viewWidth
    )
    return DataViewHolder(snippetView, snippetView)
  }
}
