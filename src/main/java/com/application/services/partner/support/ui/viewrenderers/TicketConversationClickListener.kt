/*
 * Click callback that ignores both views and sends the holder's current ticket conversation and
 * its adapter position to the renderer's listener. It sets no action tag, and this listener is not
 * nullable, unlike the appointment callbacks.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.View
import com.application.services.partner.support.model.responses.SFTicketConversation
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class TicketConversationClickListener(private val listener: TicketConversationVR, private val holder: ViewBindingViewHolder<SFTicketConversation>): Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
        listener.interactionListener.onItemClicked(
            holder.item, holder.adapterPosition
        )
    }
}
