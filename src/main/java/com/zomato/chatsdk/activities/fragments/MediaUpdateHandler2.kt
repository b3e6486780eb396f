/*
 * Applies a finished upload to the chat window. For each uploaded file it finds the bubble with
 * the matching internal message id, writes the returned url and key into it, and asks the
 * fragment's view model, when present, to mark the upload sticky-acknowledged. Audio, document,
 * image and attachment bubbles differ in which key is reported and whether it is added to the MQTT
 * map, and other bubble types stay unchanged.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.CompleteUploadResponse
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.chatuikit.data.AttachmentBubbleData
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.helpers.MediaType2 as MediaType
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData
import com.zomato.ui.atomiclib.data.image.ImageData2

class MediaUpdateHandler2 internal constructor(private val fragment: ChatMainWindowFragment) :
    Function1<CompleteUploadResponse?, Unit> {
    override fun invoke(completeUploadResponse: CompleteUploadResponse?) {
        val files = completeUploadResponse?.files
        if (files.isNullOrEmpty()) return

        // Each file is handled on its own. Because also is inline, return@forEach below ends only
        // the current file, and the loop goes on with the next.
        completeUploadResponse?.files?.forEach { file ->
            ChatCoreManager.also {
                // 1. Resolve Internal ID
                val internalMessageId = file.internalMessageId?.takeIf { it.isNotEmpty() }
                    ?: completeUploadResponse?.internalMessageId

                // 2. Validate required fields
                val url = file.url
                val key = file.key

                // A file's non-empty internal id wins over the response's: with a file id of ""
                // and a response id of "m1", the lookup uses "m1". A missing id, url or key skips
                // just this file.
                if (internalMessageId == null || url == null || key == null) {
                    return@forEach
                }

                // 3. Find the message data in the chat window
                val window = fragment.chatWindow
                // A message not found in the chat window also skips the file. Only the second
                // element of the lookup result, the bubble data, is used.
                val result = window.findMessageByInternalId(internalMessageId) ?: return@forEach
                val messageData = result.second

                // 4. Dispatch based on Type
                when (messageData) {
                    is AudioBubbleData -> {
                        // The audio bubble gets the new key and path, and its new key is what gets
                        // acknowledged, without adding to the MQTT map.
                        val updatedAudio = messageData.apply {
                            this.key = key
                            this.path = url
                        }

                        // apply returns its receiver, so updatedAudio is the same object as
                        // messageData and the key reported is the new upload key.
                        fragment.viewModel?.markStickyAcknowledged(
                            url = url,
                            key = updatedAudio.key,
                            messageId = updatedAudio.internalMessageId,
                            addToMqttMap = false
                        )
                    }

                    is DocBubbleData -> {
                        // The copy keeps the previous key; key and path are set on the original
                        val docCopy = messageData.copy()
                        // The copy must be taken before these two writes. Moving it below them
                        // would report the new key instead of the previous one.
                        messageData.key = key
                        messageData.path = url

                        fragment.viewModel?.markStickyAcknowledged(
                            url = url,
                            key = docCopy.key,
                            messageId = docCopy.internalMessageId,
                            addToMqttMap = true
                        )
                    }

                    is ImageBubbleData -> {
                        // The image bubble shows the uploaded file, and the uploaded key is acknowledged.
                        messageData.image = ImageData2(url = url, width = messageData.image.width, height = messageData.image.height)

                        // The new image keeps the old width and height, so only the url changes on
                        // the bubble.
                        fragment.viewModel?.markStickyAcknowledged(
                            url = url,
                            key = key,
                            messageId = messageData.internalMessageId,
                            addToMqttMap = true
                        )
                    }

                    is AttachmentBubbleData -> {
                        // Attachment bubbles contain a list, we must find the specific item
                        val mediaItem = messageData.mediaList?.find { it.key == key }

                        // Only the first item whose key equals the upload key is touched. If none
                        // matches, the message is left as it was and nothing is acknowledged.
                        mediaItem?.also {
                            // The item's index becomes the message id before it is copied
                            it.index = messageData.internalMessageId.toString()
                            val updatedItem = ChatGenericMediaData(
                                index = it.index,
                                mediaType = it.mediaType,
                                icon = it.icon,
                                fileName = it.fileName,
                                isDownloading = it.isDownloading,
                                defaultState = it.defaultState,
                                path = it.path,
                                key = it.key,
                                mediaMetaData = it.mediaMetaData,
                                isProcessed = it.isProcessed
                            )

                            // Only PDF items are acknowledged, while other media types get their
                            // index set and nothing more. The key sent equals the upload key,
                            // since the item was matched on it.
                            if (updatedItem.mediaType == MediaType.PDF) {
                                fragment.viewModel?.markStickyAcknowledged(
                                    url = url,
                                    key = updatedItem.key,
                                    messageId = messageData.internalMessageId,
                                    addToMqttMap = true
                                )
                            }
                        }
                    }

                    else -> {
                        // Unknown data type or no update needed
                    }
                }
            }
        }
    }
}
