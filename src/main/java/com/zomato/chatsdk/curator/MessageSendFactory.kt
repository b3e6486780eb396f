/*
 * Assembles SendMessageQueueData payloads for outgoing media and email messages. Each payload is
 * tagged with version 1, a message type string and the project name from ChatCoreManager's chat
 * SDK. The media builder handles one image or video, and the email builder folds a list of
 * attachments into EmailMessage entries. Both only build data objects and send nothing themselves.
 */
package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatcorekit.network.request.BuilderBodyData
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MediaType2 as MediaType
import com.zomato.chatsdk.repositories.data.EmailMessage
import com.zomato.chatsdk.repositories.data.EmailMessagesQueueData
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.ReplyMessageData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.utils.MediaUtils

object MessageSendFactory {
    fun buildMediaMessage(
        mediaMetaData: MediaMetaData,
        text: String?,
        messageId: String,
        idempotencyKey: String?,
        replyMessage: ReplyMessageData?,
        fileName: String?,
        currentStateId: Int?,
        mediaType: MediaType,
        containsCancellationFile: Boolean,
        clientData: SendingMessageClientData?
    ): SendMessageQueueData {
        // A null output path becomes an empty string. Any media type other than IMAGE is treated
        // as video, so it gets the video storage key from MediaUtils and the video/mp4 mime type.
        // The idempotency key is stored as the associated parent message id.
        val mediaQueueData = MediaMessageQueueData(
            caption = text,
            path = mediaMetaData.outputImagePath ?: "",
            key = if (mediaType == MediaType.IMAGE) MediaUtils.buildImagePath(
                messageId = messageId,
                fileName = fileName
            ) else MediaUtils.buildVideoPath(messageId = messageId, fileName = fileName),
            mimeType = if (mediaType == MediaType.IMAGE) "image/jpeg" else "video/mp4",
            mediaMetadata = mediaMetaData,
            associatedParentMessageId = idempotencyKey,
            amountPendingConfirmationFile = containsCancellationFile
        )
        return SendMessageQueueData(
            version = 1,
            messageId = messageId,
            replyMessage = replyMessage,
            messageData = mediaQueueData,
            messageType = "media_message",
            currentBubbleState = currentStateId,
            clientData = clientData,
            projectName = ChatCoreManager.getChatSdk().getProjectName()
        )
    }

    fun buildEmailMessage(
        mediaList: List<MediaMetaData?>?,
        imageCaption: String,
        messageId: String,
        associatedParentMessageId: String?,
        replyMessage: ReplyMessageData?,
        currentBubbleState: Int?,
        clientData: SendingMessageClientData?,
        metaData: BuilderBodyData?
    ): SendMessageQueueData {
        // A null mediaList gives an empty attachment list. A null entry still adds an
        // EmailMessage, with a null name, a null content type and an empty path.
        val messages: MutableList<EmailMessage> = mutableListOf()
        mediaList?.forEach { mediaMetaData ->
            val mimeType = mediaMetaData?.mediaType
            val name = mediaMetaData?.mediaKey
            // Only IMAGE, VIDEO, AUDIO and PDF map to a content type; any other or missing media
            // type leaves it null.
            val contentType = when (mimeType) {
                MediaType.IMAGE -> {
                    "image/jpeg"
                }

                MediaType.VIDEO -> {
                    "video/mp4"
                }

                MediaType.AUDIO -> {
                    "audio/mpeg"
                }

                MediaType.PDF -> {
                    "application/pdf"
                }

                else -> {
                    null
                }
            }
            // Uses the processed output path first, then the original image path, then an empty
            // string. For example, an entry with only imagePath set uses imagePath.
            val path = mediaMetaData?.outputImagePath ?: mediaMetaData?.imagePath ?: ""
            messages.add(
                EmailMessage(
                    emailAttachmentName = name,
                    emailBodyContentType = contentType,
                    emailAttachmentPath = path,
                    mediaData = mediaMetaData
                )
            )
        }

        // The caption goes into the email payload's text field, not into each attachment.
        return SendMessageQueueData(
            version = 1,
            messageId = messageId,
            replyMessage = replyMessage,
            currentBubbleState = currentBubbleState,
            clientData = clientData,
            messageData = EmailMessagesQueueData(
                text = imageCaption,
                messages = messages,
                associatedParentMessageId = associatedParentMessageId,
                metaData = metaData
            ),
            messageType = "email_message",
            projectName = ChatCoreManager.getChatSdk().getProjectName()
        )
    }
}
