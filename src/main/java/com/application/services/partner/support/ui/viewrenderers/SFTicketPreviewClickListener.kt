/*
 * Handles a click on a ticket preview by ignoring both views and passing the ticket and the
 * holder's position at tap time to the renderer's interaction listener; nothing happens when that
 * listener is null.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.View
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class SFTicketPreviewClickListener(
    private val previewRenderer: SFTicketPreviewVR,
    private val ticket: SFTicket?,
    private val holder: ViewBindingViewHolder<*>
) : (View, View) -> Unit {

    override fun invoke(view: View, target: View) {
        previewRenderer.interactionListener?.onItemClicked(this@SFTicketPreviewClickListener.ticket, holder.adapterPosition)
    }
}
