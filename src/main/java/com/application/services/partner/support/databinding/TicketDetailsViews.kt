package com.application.services.partner.support.databinding

import android.view.View
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/* Views of a ticket conversation row (layout_item_ticket_details) that LayoutItemTicketDetailsBinding does not hold. */

/** The message bubble; a direct child of the row's FrameLayout root. */
val LayoutItemTicketDetailsBinding.ticketConversationContainer: View get() = root.findViewById(R.id.ticketConversationContainer)

val LayoutItemTicketDetailsBinding.ivAttachment1: SushiTextView get() = root.findViewById(R.id.ivAttachment1)

val LayoutItemTicketDetailsBinding.ivZomatoLogo: View get() = root.findViewById(R.id.ivZomatoLogo)

val LayoutItemTicketDetailsBinding.tvAttachmentTime: SushiTextView get() = root.findViewById(R.id.tvAttachmentTime)
