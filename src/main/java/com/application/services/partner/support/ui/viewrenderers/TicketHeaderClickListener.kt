package com.application.services.partner.support.ui.viewrenderers

import android.view.View
import com.application.services.partner.support.model.responses.SfTicketsResponse
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * A tap on the recent tickets header: hands the tickets card to the renderer's listener, which
 * opens the tickets list.
 */
class TicketHeaderClickListener(
    private val renderer: TicketPreviewViewRenderer,
    private val holder: ViewBindingViewHolder<SfTicketsResponse>
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        renderer.interactionListener.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
