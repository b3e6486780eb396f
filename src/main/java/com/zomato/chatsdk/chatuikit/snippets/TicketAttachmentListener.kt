/*
 * Forwards send and attachment-icon events from the attachment view to the ticket input's
 * interaction. Events are only forwarded when that interaction is a
 * TicketInputSnippet.SendInteraction. The typed text and reply data are read from the ticket input
 * at the moment of the event.
 */
package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.UploadSource
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentType
import com.zomato.chatsdk.chatuikit.molecules.data.MediaIconsConfig

class TicketAttachmentListener(private val ticketInput: TicketInputSnippet) : ChatInputAttachmentView.ChatInputAttachmentInteraction {
    override fun onSendClicked() {
        // Sends the trimmed text, or an empty string when there is none, with the SEND icon type.
        // The text is read here before clearInput runs below, so it is not lost.
        ticketInput.interaction.takeIf { it is TicketInputSnippet.SendInteraction }?.apply {
            (this as? ChatInputSnippet.ChatInputInteraction)?.onSendClicked(ticketInput.inputTextField?.text?.toString()?.trim() ?: "", ticketInput.replyData, ChatInputSnippet.InputIconType.SEND_ICON)
        }
        ticketInput.dismissAttachmentLayout(false)
        ticketInput.clearInput()
    }

    override fun onIconClicked(attachmentType: AttachmentType, mediaConfig: MediaIconsConfig?) {
        // Only attachments from the gallery are passed, copied into a new ArrayList; this becomes
        // null when the input has no attachments.
        ticketInput.interaction.takeIf { it is TicketInputSnippet.SendInteraction }?.apply {
            (this as TicketInputSnippet.SendInteraction).onAttachmentSubmitted(ticketInput.replyData, attachmentType, mediaConfig, ticketInput.inputTextField?.text.toString(), ticketInput.attachments?.filter { it.uploadSource == UploadSource.GALLERY }?.let { ArrayList(it) })
        }
    }
}
