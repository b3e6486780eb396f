/*
 * Relays events from items shown inside a ticket conversation row to the renderer's listener,
 * labelling them with that row's adapter position taken from the outer holder.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.partner.support.model.responses.SFTicketConversation
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class TicketConversationInteraction(
    private val listener: TicketConversationVR,
    private val holder: ViewBindingViewHolder<SFTicketConversation>) : ItemActionListener {

    /**
     * Change events are dropped, whatever their action type.
     */
    override fun onItemChanged(item: ListItem?, adapterPosition: Int, actionType: String?) {}


    /**
     * The adapterPosition argument is unused, and any item other than an ImageSnippetData,
     * including null, is ignored.
     */
    override fun onItemClicked(item: ListItem?, adapterPosition: Int) {
        // forwards the clicked image with the conversation row's position
        if (item is ImageSnippetData) {
            listener.interactionListener.onItemClicked(
                item, holder.adapterPosition
            )

        }
    }

}
