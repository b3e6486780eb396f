package com.zomato.chatsdk.viewmodels.helpers

import com.zomato.chatsdk.chatuikit.data.LocalMediaItem
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.MediaType2
import com.zomato.chatsdk.repositories.data.PDFSelectData
import com.zomato.chatsdk.repositories.data.SendMediaData
import com.zomato.chatsdk.repositories.data.SendMessageCommonData
import com.zomato.chatsdk.repositories.data.SendPDFData
import com.zomato.chatsdk.viewmodels.ChatViewListener

/**
 * Sends what the ticket input staged, through the listener (the chat window).
 */
class SendMessageHelper(val interaction: ChatViewListener? = null) {

    /**
     * The staged attachments go out with the typed text: images and videos together as one media
     * message carrying the text, then each document as its own message without it.
     */
    fun processNonEmailBox(items: MutableList<LocalMediaItem>, commonData: SendMessageCommonData) {
        val documents = items.filter { it.mediaType == MediaType2.PDF || it.mediaType == MediaType2.DOC }
        val media = items.filterIsInstance<LocalMediaItemData>().filter { it !in documents }
        var textSent = false
        if (media.isNotEmpty()) {
            interaction?.onMessageReceived(SendMediaData(media, commonData))
            textSent = true
        }
        documents.forEach { document ->
            val data = if (textSent) SendMessageCommonData.withMessage(commonData, "") else commonData
            textSent = true
            interaction?.onConnectionChanged(
                SendPDFData(PDFSelectData(document.uri, null, document.fileName, (document as? LocalMediaItemData)?.fileIcon), data)
            )
        }
    }
}
