/*
 * Creates the list view holder for TicketSnippetType12Data, wiring each new view to the listener
 * given to the renderer.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type12

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TicketSnippetType12ViewRenderer(
  private val interaction: TicketSnippetType12View.TicketSnippetType12Listener,
  viewWidth: Int = 1) : ViewWidthRenderer<TicketSnippetType12Data>(
    TicketSnippetType12Data::class.java, viewWidth) {

  /**
   * Sizing runs here, once per created holder, not on each bind; it uses the
   * items_per_screen_ticket_snippet_type_12 dimen and viewWidth, which defaults to 1.
   */
  override fun createViewHolder(parent: ViewGroup): DataViewHolder<TicketSnippetType12Data> {

    val ticketSnippetView = TicketSnippetType12View(
      parent.context, listener = interaction)

    ViewUtils2.setItemsPerScreenWidth(
      ticketSnippetView,
      R.dimen.items_per_screen_ticket_snippet_type_12,
      viewWidth)
    // The same view object is passed as both constructor arguments.
    return DataViewHolder(ticketSnippetView, ticketSnippetView)
  }
}
