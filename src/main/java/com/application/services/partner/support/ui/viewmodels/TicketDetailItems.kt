package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.support.model.responses.SFTicketConversation
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The ticket detail screen's rows for [ticket]'s [conversations]: each conversation in order, with
 * a date separator (as "d MMMM") before the first message of each day. Every conversation gets its
 * message parts as rows (image parts as images, other parts as text, the plain message when it has
 * no parts), which the conversation renderer shows inside its bubble.
 */
fun buildTicketDetailItems(
    ticket: SFTicket,
    conversations: List<SFTicketConversation>,
    curator: CommonSupportCurator
): List<ListItem> {
    val dayFormat = SimpleDateFormat("d MMMM", Locale.getDefault())
    val items = ArrayList<ListItem>()
    var lastDay: String? = null
    conversations.forEach { conversation ->
        val day = conversation.parseMessageDate()?.let { dayFormat.format(it) }
        if (day != null && day != lastDay) {
            items.add(CommonSupportCurator.createTextSeparator(curator, day))
            lastDay = day
        }
        conversation.formattedMessage = messageRows(conversation)
        items.add(conversation)
    }
    return items
}

private fun messageRows(conversation: SFTicketConversation): List<ListItem> {
    val parts = conversation.messageBody.orEmpty().filter { !it.data.isNullOrBlank() }
    if (parts.isEmpty()) {
        val message = conversation.message
        return if (message.isNullOrBlank()) emptyList() else listOf(CommonSupportCurator.createTitle(message))
    }
    return parts.map { part ->
        val row: ListItem = if (part.type.equals("image", ignoreCase = true)) ImageSnippetData(part.data)
        else CommonSupportCurator.createTitle(part.data.orEmpty())
        row
    }
}
